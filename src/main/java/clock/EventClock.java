package clock;

/** The clock that stamps events; kind 1 is the one the work scheduler uses. */
public final class EventClock {
    public final int kind;

    public EventClock(int kind) {
        this.kind = kind;
    }
}
