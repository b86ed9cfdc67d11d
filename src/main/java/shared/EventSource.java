package shared;

import boxes.ValueBox;

/** Builds the event that is logged for a scan. */
public interface EventSource {
    ValueBox createEvent();
}
