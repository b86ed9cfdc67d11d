package scheduling;

/** The event store a work scheduler is built with. */
public class EventStore {
}
