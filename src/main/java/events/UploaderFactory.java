package events;

import inject.Provider;

/** The providers the runtime's uploader works with; the event store also guards synchronization. */
public final class UploaderFactory {
    public Provider executor;
    public Provider backendRegistry;
    public Provider scheduler;
    public Provider eventStore;
    public Provider synchronizationGuard;
}
