package systemchannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.HostBridge;
import channel.DefaultMethodCodec;
import channel.JsonMethodCodec;
import channel.MethodCallHandler;
import channel.MethodChannel;
import dispatch.DispatcherMessenger;
import holder.ValueHolder;
import plugins.PluginHost;
import values.RecordBuilder;

@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
    private static final JsonMethodCodec JSON = JsonMethodCodec.INSTANCE;
    private static final List<Object> SUCCESS_NULL = Arrays.asList((Object) null);

    /** F3: HostBridge(messenger, 10 | 13 | other) serve the platform, text-input and localization channels. */
    @Test
    public void bridgesServePlatformTextInputAndLocalizationChannels() throws Exception {
        DispatcherMessenger messenger = new DispatcherMessenger();
        HostBridge platform = new HostBridge(messenger, 10);
        HostBridge textInput = new HostBridge(messenger, 13);
        new HostBridge(messenger, 0);

        JSONArray overlays = new JSONArray(Arrays.asList("BOTTOM_OVERLAYS", "TOP_OVERLAYS"));
        assertEquals(SUCCESS_NULL, messenger.call("flutter/platform", JSON, "overlays", overlays));
        assertEquals(Arrays.asList(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS), platform.secondary);
        // An unknown overlay name answers an error and keeps the last decoded value.
        assertEquals(Arrays.asList("error", "No such SystemUiOverlay: SIDE_OVERLAYS", null),
                messenger.call("flutter/platform", JSON, "overlays", new JSONArray(Arrays.asList("SIDE_OVERLAYS"))));
        assertEquals(Arrays.asList(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS), platform.secondary);
        JSONObject style = new JSONObject().put("statusBarColor", 0xFF000000).put("statusBarIconBrightness", "DARK");
        assertEquals(SUCCESS_NULL, messenger.call("flutter/platform", JSON, "style", style));
        assertEquals(Integer.valueOf(0xFF000000), ((RecordBuilder) platform.secondary).statusBarColor);
        assertEquals(Brightness.DARK, ((RecordBuilder) platform.secondary).statusBarIconBrightness);

        JSONObject state = new JSONObject(HostBridge.encodeEditingState("hello", 1, 3, 0, 5));
        assertEquals(SUCCESS_NULL, messenger.call("flutter/textinput", JSON, "state", state));
        assertEquals(HostBridge.encodeEditingState("hello", 1, 3, 0, 5), textInput.secondary);

        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.forLanguageTag("fr-CA"));
            assertEquals(Arrays.asList("fr-CA"), messenger.call("flutter/localization", JSON, "locale", null));
        } finally {
            Locale.setDefault(saved);
        }
    }

    /** F4: decodeOverlays keeps order and duplicates; decodeSystemChromeStyle; encodeEditingState's keys. */
    @Test
    public void decodesOverlaysAndStyleAndEncodesEditingState() throws Exception {
        assertEquals(Arrays.asList(SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS),
                HostBridge.decodeOverlays(null, new JSONArray(Arrays.asList("TOP_OVERLAYS", "BOTTOM_OVERLAYS", "TOP_OVERLAYS"))));
        assertThrows(NoSuchFieldException.class, () -> HostBridge.decodeOverlays(null, new JSONArray(Arrays.asList("top"))));

        JSONObject full = new JSONObject().put("statusBarColor", 1).put("statusBarIconBrightness", "LIGHT")
                .put("systemStatusBarContrastEnforced", true).put("systemNavigationBarColor", 2)
                .put("systemNavigationBarIconBrightness", "DARK").put("systemNavigationBarDividerColor", 3)
                .put("systemNavigationBarContrastEnforced", false);
        RecordBuilder style = HostBridge.decodeSystemChromeStyle(null, full);
        assertEquals(Arrays.asList(1, Brightness.LIGHT, true, 2, Brightness.DARK, 3, false),
                Arrays.asList(style.statusBarColor, style.statusBarIconBrightness, style.statusBarContrastEnforced,
                        style.navigationBarColor, style.navigationBarIconBrightness, style.navigationBarDividerColor,
                        style.navigationBarContrastEnforced));
        // JSON null and an absent key both give a null field.
        RecordBuilder sparse = HostBridge.decodeSystemChromeStyle(null, new JSONObject().put("statusBarColor", JSONObject.NULL));
        assertEquals(Arrays.asList(null, null, null), Arrays.asList(sparse.statusBarColor, sparse.statusBarIconBrightness,
                sparse.navigationBarContrastEnforced));
        assertThrows(NoSuchFieldException.class, () -> HostBridge.decodeSystemChromeStyle(null,
                new JSONObject().put("systemNavigationBarIconBrightness", "dim")));

        Map<String, Object> expected = new HashMap<>(Map.of("text", "ab", "selectionBase", 0, "selectionExtent", 2,
                "composingBase", -1, "composingExtent", -1));
        assertEquals(expected, HostBridge.encodeEditingState("ab", 0, 2, -1, -1));
    }

    /** F6: the process-text channel answers the activities offering ACTION_PROCESS_TEXT, id to label. */
    @Test
    public void processTextChannelListsTextActions() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.tools";
        info.activityInfo.name = "com.example.tools.Translate";
        info.nonLocalizedLabel = "Translate";
        shadowOf(packageManager).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        DispatcherMessenger messenger = new DispatcherMessenger();
        new HostBridge(messenger, packageManager);

        assertEquals(Arrays.asList(Map.of("com.example.tools.Translate", "Translate")),
                messenger.call("flutter/processtext", DefaultMethodCodec.INSTANCE, "query", null));
    }

    /** F7: a settings acknowledgement (kind 12 reply) drops its configuration from the pending queue. */
    @Test
    public void settingsAcknowledgementDropsItsConfiguration() {
        SettingsConfiguration first = new SettingsConfiguration(1);
        SettingsConfiguration second = new SettingsConfiguration(2);
        ConcurrentLinkedQueue<SettingsConfiguration> queue = new ConcurrentLinkedQueue<>(Arrays.asList(first, second));
        ValueHolder pending = new ValueHolder();
        pending.value = queue;

        new HostBridge(12, second, pending).reply(null);
        assertEquals(Arrays.asList(first), Arrays.asList(queue.toArray()));
        new HostBridge(12, first, pending).reply(null);
        assertTrue(queue.isEmpty());
    }

    /** F11: HostBridge(PluginHost, HandlerSlot) replaces the slot's handler with one answering notImplemented. */
    @Test
    public void pluginBridgeInstallsItsHandler() {
        HandlerSlot slot = new HandlerSlot();
        slot.handler = new ValueHolder();
        HostBridge bridge = new HostBridge(new PluginHost(), slot);
        assertSame(bridge, ((ChannelCallbacks) slot.handler).bridge);

        DispatcherMessenger messenger = new DispatcherMessenger();
        new MethodChannel(messenger, "test/plugin", JSON).setMethodCallHandler((MethodCallHandler) slot.handler);
        assertNull(messenger.call("test/plugin", JSON, "anything", null));
    }
}
