package scheduling;

import clock.EventClock;
import inject.Provider;
import uptime.UptimeClock;

/** The work scheduler: the clocks, configuration, event store and scheduler provider it is built from. */
public final class WorkScheduler {
    public final EventClock eventClock;
    public final UptimeClock uptimeClock;
    public final SchedulerConfig config;
    public final EventStore eventStore;
    public final Provider schedulerProvider;

    public WorkScheduler(EventClock eventClock, UptimeClock uptimeClock, SchedulerConfig config, EventStore eventStore,
            Provider schedulerProvider) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.eventStore = eventStore;
        this.schedulerProvider = schedulerProvider;
    }
}
