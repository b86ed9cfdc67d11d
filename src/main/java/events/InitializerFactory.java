/*
 * Holds four providers fixed at construction: executor, event store, scheduler and synchronization
 * guard. Each is stored exactly as passed. The class creates nothing and never calls get on any of
 * them.
 */
package events;

import inject.Provider;

/** The providers the runtime's start-up work runs with. */
public final class InitializerFactory {
    public final Provider executor;
    public final Provider eventStore;
    public final Provider scheduler;
    public final Provider synchronizationGuard;

    public InitializerFactory(Provider executor, Provider eventStore, Provider scheduler, Provider synchronizationGuard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.synchronizationGuard = synchronizationGuard;
    }
}
