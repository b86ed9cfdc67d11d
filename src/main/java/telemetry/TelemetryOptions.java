package telemetry;

/** Options of a telemetry client: the name its reports are filed under. */
public final class TelemetryOptions {
    public final String name;

    public TelemetryOptions(String name) {
        this.name = name;
    }
}
