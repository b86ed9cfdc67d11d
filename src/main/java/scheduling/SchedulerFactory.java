package scheduling;

import clock.EventClock;
import inject.Provider;
import uptime.UptimeClock;

/**
 * Gives a WorkScheduler for the store from eventStore, stamped by clock's clock and an uptime
 * clock of kind; the scheduler keeps this factory as its scheduler provider.
 */
public final class SchedulerFactory implements Provider {
    public final Provider context;
    public final Provider eventStore;
    public final Provider clock;
    public final int kind;

    public SchedulerFactory(Provider context, Provider eventStore, Provider clock, int kind) {
        this.context = context;
        this.eventStore = eventStore;
        this.clock = clock;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new WorkScheduler((EventClock) clock.get(), new UptimeClock(kind), SchedulerConfig.DEFAULT,
                (EventStore) eventStore.get(), this);
    }
}
