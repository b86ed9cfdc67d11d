package clock;

import inject.Provider;

/** The source of the clock events are stamped with: each get gives an EventClock of kind 1. */
public final class TimeSource implements Provider {
    @Override
    public Object get() {
        return new EventClock(1);
    }
}
