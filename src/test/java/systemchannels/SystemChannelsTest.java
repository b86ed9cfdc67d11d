/*
 * Checks HostBridge constructors that serve system channels on one shared messenger. The platform
 * bridge (10) and the text-input bridge (13) store decoded arguments in their secondary field, and
 * a third bridge answers the localization channel with the default locale. Another bridge answers
 * the process-text channel from PackageManager, a kind-12 bridge acknowledges settings, and a
 * plugin bridge fills a HandlerSlot.
 */
package systemchannels;

import static channel.MethodChannelRoundTripTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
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
import app.instanceid.TypedDelegate;
import channel.DefaultMethodCodec;
import channel.JsonMethodCodec;
import channel.MethodCallHandler;
import channel.MethodChannel;
import dispatch.MessageDispatcher;
import holder.ValueHolder;
import plugins.PluginHost;
import values.RecordBuilder;

@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
    private static final JsonMethodCodec JSON = JsonMethodCodec.INSTANCE;
    /**
     * JUnit creates a new test instance for each test method, so channels registered on this
     * messenger don't carry over between tests.
     */
    private final TypedDelegate messenger = new TypedDelegate(0, new MessageDispatcher());

    /** HostBridge(messenger, 10 | 13 | other) serve the platform, text-input and localization channels. */
    @Test
    public void bridgesServePlatformTextInputAndLocalizationChannels() {
        HostBridge platform = new HostBridge(messenger, 10);
        HostBridge textInput = new HostBridge(messenger, 13);
        // Built only to register the localization handler called at the end of this test.
        new HostBridge(messenger, 0);

        JSONArray overlays = new JSONArray(Arrays.asList("BOTTOM_OVERLAYS", "TOP_OVERLAYS", "BOTTOM_OVERLAYS"));
        // The overlays call succeeds with null, giving [null]; the names become SystemUiOverlay
        // constants in order, with duplicates kept.
        assertEquals(Arrays.asList((Object) null), call(messenger, "flutter/platform", JSON, "overlays", overlays));
        assertEquals(Arrays.asList(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.BOTTOM_OVERLAYS),
                platform.secondary);
        // An unknown overlay name answers an error.
        assertEquals(Arrays.asList("error", "No such SystemUiOverlay: SIDE_OVERLAYS", null),
                call(messenger, "flutter/platform", JSON, "overlays", new JSONArray(Arrays.asList("SIDE_OVERLAYS"))));

        JSONObject style = new JSONObject(Map.of("statusBarColor", 1, "statusBarIconBrightness", "LIGHT",
                "systemStatusBarContrastEnforced", true, "systemNavigationBarColor", 2, "systemNavigationBarIconBrightness", "DARK",
                "systemNavigationBarDividerColor", 3, "systemNavigationBarContrastEnforced", false));
        // After the call, secondary holds a RecordBuilder whose fields mirror the JSON keys with
        // the "system" prefix dropped, and brightness strings become Brightness constants.
        call(messenger, "flutter/platform", JSON, "style", style);
        RecordBuilder decoded = (RecordBuilder) platform.secondary;
        assertEquals(Arrays.asList(1, Brightness.LIGHT, true, 2, Brightness.DARK, 3, false),
                Arrays.asList(decoded.statusBarColor, decoded.statusBarIconBrightness, decoded.statusBarContrastEnforced,
                        decoded.navigationBarColor, decoded.navigationBarIconBrightness, decoded.navigationBarDividerColor,
                        decoded.navigationBarContrastEnforced));
        // JSON null and an absent key both give a null field.
        call(messenger, "flutter/platform", JSON, "style", new JSONObject(Map.of("statusBarColor", JSONObject.NULL)));
        // Nothing from the previous style call carries over: fields set earlier now read null.
        decoded = (RecordBuilder) platform.secondary;
        assertEquals(Arrays.asList(null, null, null),
                Arrays.asList(decoded.statusBarColor, decoded.statusBarIconBrightness, decoded.navigationBarContrastEnforced));

        Map<String, Object> state = Map.of("text", "hello", "selectionBase", 1, "selectionExtent", 3,
                "composingBase", 0, "composingExtent", 5);
        // The state is stored as a Map equal to the JSON's keys and values.
        call(messenger, "flutter/textinput", JSON, "state", new JSONObject(state));
        assertEquals(state, textInput.secondary);

        Locale.setDefault(Locale.forLanguageTag("fr-CA"));
        // The localization channel answers the default locale's language tag in a one-element
        // list.
        assertEquals(Arrays.asList("fr-CA"), call(messenger, "flutter/localization", JSON, "locale", null));
    }

    /** The process-text channel answers the activities offering ACTION_PROCESS_TEXT, id to label. */
    @Test
    public void processTextChannelListsTextActions() {
        // Robolectric's shadow PackageManager returns this ResolveInfo for a text/plain
        // ACTION_PROCESS_TEXT intent; the answer maps each activity name to its nonLocalizedLabel.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "com.example.tools.Translate";
        info.nonLocalizedLabel = "Translate";
        shadowOf(packageManager).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        new HostBridge(messenger, packageManager);

        assertEquals(Arrays.asList(Map.of("com.example.tools.Translate", "Translate")),
                call(messenger, "flutter/processtext", DefaultMethodCodec.INSTANCE, "query", null));
    }

    /** A settings acknowledgement (kind 12 reply) drops its configuration from the pending queue. */
    @Test
    public void settingsAcknowledgementDropsItsConfiguration() {
        SettingsConfiguration first = new SettingsConfiguration(1);
        SettingsConfiguration second = new SettingsConfiguration(2);
        ConcurrentLinkedQueue<SettingsConfiguration> queue = new ConcurrentLinkedQueue<>(Arrays.asList(first, second));
        ValueHolder pending = new ValueHolder();
        pending.value = queue;

        // The kind-12 bridge is built around second and the holder of the pending queue;
        // reply(null) removes second, leaving first.
        new HostBridge(12, second, pending).reply(null);
        assertEquals(Arrays.asList(first), Arrays.asList(queue.toArray()));
    }

    /** HostBridge(PluginHost, HandlerSlot) installs into the slot a handler answering notImplemented. */
    @Test
    public void pluginBridgeInstallsItsHandler() {
        HandlerSlot slot = new HandlerSlot();
        new HostBridge(new PluginHost(), slot);
        // The handler placed in the slot is a MethodCallHandler that answers notImplemented, which
        // decodes to null.
        new MethodChannel(messenger, "test/plugin", JSON).setMethodCallHandler((MethodCallHandler) slot.handler);
        assertNull(call(messenger, "test/plugin", JSON, "anything", null));
    }
}
