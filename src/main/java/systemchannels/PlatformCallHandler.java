package systemchannels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.HostBridge;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.Result;

/** Kind 2: the platform channel's handler, for the bridge that installed it. */
public class PlatformCallHandler implements MethodCallHandler {
    public final int kind;
    public final HostBridge bridge;

    public PlatformCallHandler(int kind, HostBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // An array argument is an overlay list, anything else a system-chrome style; the decoded value is
        // kept in the bridge's secondary.
        try {
            if (call.arguments instanceof JSONArray) {
                bridge.secondary = HostBridge.decodeOverlays(bridge, (JSONArray) call.arguments);
            } else {
                bridge.secondary = HostBridge.decodeSystemChromeStyle(bridge, (JSONObject) call.arguments);
            }
            result.success(null);
        } catch (JSONException | NoSuchFieldException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
