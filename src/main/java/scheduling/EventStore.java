package scheduling;

/** Where pending transport events are kept for the work scheduler. */
public class EventStore {
}
