package scheduling;

import clock.EventClock;
import inject.Provider;
import uptime.UptimeClock;

/** Schedules upload work for the events in eventStore, timed by the two clocks. */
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
