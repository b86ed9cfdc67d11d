package apiclient;

import android.content.Context;

import api.ClientSettings;
import telemetry.TelemetryOptions;

/** The client of the telemetry API, bound to a context with its options and settings. */
public class TelemetryClient {
    /** The API this client speaks. */
    public static final String API = "telemetry";

    public final Context context;
    public final String api;
    public final TelemetryOptions options;
    public final ClientSettings settings;

    public TelemetryClient(Context context, String api, TelemetryOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
