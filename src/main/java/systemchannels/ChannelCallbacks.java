package systemchannels;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.HostBridge;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.Result;

/**
 * Channel handlers by kind, for the bridge that installed them. Kind 1 answers the process-text actions,
 * kind 4 keeps the text input's editing state; any other kind (11 among them) answers notImplemented.
 */
public class ChannelCallbacks implements MethodCallHandler {
    public final int kind;
    public final HostBridge bridge;

    public ChannelCallbacks(int kind, HostBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch (kind) {
            case 1:
                {
                    // Every activity offering ACTION_PROCESS_TEXT for plain text, its class name mapped to its
                    // label, from the bridge's PackageManager.
                    PackageManager packageManager = (PackageManager) bridge.primary;
                    Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
                    HashMap<String, String> actions = new HashMap<>();
                    for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                        actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
                    }
                    result.success(actions);
                    return;
                }
            case 4:
                {
                    // The state replaces the bridge's secondary, in the form encodeEditingState builds.
                    JSONObject state = (JSONObject) call.arguments;
                    try {
                        bridge.secondary = HostBridge.encodeEditingState(state.getString("text"), state.getInt("selectionBase"),
                                state.getInt("selectionExtent"), state.getInt("composingBase"), state.getInt("composingExtent"));
                        result.success(null);
                    } catch (JSONException e) {
                        result.error("error", e.getMessage(), null);
                    }
                    return;
                }
            default:
                result.notImplemented();
                return;
        }
    }
}
