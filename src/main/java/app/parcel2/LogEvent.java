package app.parcel2;

/**
 * The inference log event that InferenceEventEncoder writes, fields tagged 1 to 3 in this order.
 */
public final class LogEvent {
    public final Object logEventKey;
    public final int eventCount;
    public final Object inferenceDurationStats;

    public LogEvent(Object logEventKey, int eventCount, Object inferenceDurationStats) {
        this.logEventKey = logEventKey;
        this.eventCount = eventCount;
        this.inferenceDurationStats = inferenceDurationStats;
    }
}
