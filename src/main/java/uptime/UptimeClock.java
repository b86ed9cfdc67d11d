package uptime;

/** The clock that measures time since boot; kind 1 is the one the work scheduler uses. */
public final class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }
}
