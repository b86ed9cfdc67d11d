/*
 * HostBridge is a single class whose role is chosen by the int kind and two untyped slots, primary
 * and secondary, which each constructor fills with the objects that role needs. Instance methods
 * cast those slots back to the types their role expects, so an instance only supports the methods
 * that match how it was built. The roles include wiring method channels and dispatching incoming
 * binary messages, thin camera2 wrappers that turn CameraAccessException into
 * CameraAccessExceptionCompat, a cross-process file lock, and a JSON installation record. Other
 * roles load transport backends lazily from service metadata and register location listeners
 * through a binder proxy. The shared interface methods (onSuccess, onFailure, get, reply,
 * onMessage) switch on kind to pick their behavior, and unlisted kinds fall through to the default
 * branch.
 */
package app.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.location.LocationRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.Logger;
import support.Threads;

import startup.Initializer;

import api.ClientSettings;
import apiclient.TelemetryClient;
import binder.RemoteProxy;
import checks.Checks;
import cache.Resource;
import cache.ResourcePool;
import callbacks.CallbackAdapter;
import callbacks.CallbackTask;
import callbacks.FutureCallback;
import camera.CameraConfig;
import camera.ImageReaderProxy;
import camera.RequestCancelledException;
import camera.SurfaceResult;
import camera2.AvailabilityCallbackWrapper;
import camera2.CameraAccessExceptionCompat;
import camera2.DeviceCallbackWrapper;
import camera2.DeviceHandler;
import camera2.ManagerCallbacks;
import camera2.SessionCallbackWrapper;
import camera2.SessionHandler;
import channel.BinaryMessageHandler;
import channel.DefaultMethodCodec;
import channel.JsonMethodCodec;
import channel.MessageHandler;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.MethodChannel;
import channel.MethodCodec;
import channel.Reply;
import channel.Result;
import collections.Registry;
import concurrent.Completer;
import core.AppHandle;
import common.Feature;
import fonts.TypefaceResult;
import holder.SharedHolder;
import holder.ValueHolder;
import inject.Provider;
import installations.InstallationEntry;
import installations.RegistrationStatus;
import keyboard.KeyResponder;
import keyboard.KeyboardState;
import listeners.FailureTask;
import listeners.ListenerHolder;
import location.ListenerTransport;
import location.LocationCallbackParams;
import location.LocationListenerParams;
import location.LocationRequestParams;
import location.LocationUpdateRequest;
import location.Parcels;
import location.ResultCallback;
import location.TransportCallback;
import messaging.BasicChannel;
import messenger.BinaryMessenger;
import messenger.BinaryReply;
import naming.NamedValue;
import params.InputConfig;
import params.OutputConfig;
import params.SessionConfig;
import params.SessionConfigImpl;
import plugins.PluginHost;
import quirks.DeviceQuirks;
import quirks.OutputQuirk;
import remote.ListenerKey;
import remote.RemoteCall;
import scheduling.EventStore;
import scheduling.SchedulerConfig;
import scheduling.WorkScheduler;
import systemchannels.Brightness;
import systemchannels.ChannelCallbacks;
import systemchannels.ChannelResult;
import systemchannels.HandlerSlot;
import systemchannels.PlatformCallHandler;
import systemchannels.SettingsConfiguration;
import systemchannels.SystemUiOverlay;
import tasks.ListenerSource;
import tasks.TaskCompletion;
import telemetry.TelemetryOptions;
import clock.EventClock;
import transport.CreationContext;
import uptime.UptimeClock;
import validation.Failures;
import values.RecordBuilder;
import wiring.InstanceFactory;

/**
 * Implements several callback and provider interfaces at once, so one instance can be handed to
 * whichever API its kind serves; calling an interface method that does not match the kind hits a
 * cast on primary or secondary that does not fit.
 */
public class HostBridge implements FutureCallback, Provider, MethodCallHandler, BinaryMessageHandler, Reply, RemoteCall, Resource {
    public static SharedHolder shared;
    /**
     * Fixed at construction and read by every switch-based method to choose a branch; constructors
     * that take no kind argument hard-code it.
     */
    public final int kind;
    /**
     * Holds a different type per kind, and some methods assign it after construction:
     * getInstallationFile caches the file here and onMethodCall caches the pressed-keys map here.
     */
    public Object primary;
    /**
     * Also varies per kind; getBackendFactory treats null here as "backend map not loaded yet" and
     * stores the loaded map here.
     */
    public Object secondary;

    /**
     * Creates a JSON method channel on messenger and installs a handler bound back to this bridge:
     * kind 10 gets the flutter/platform channel, 13 flutter/textinput, and every other kind
     * flutter/localization. The channel is stored in primary and secondary stays null.
     */
    public HostBridge(BinaryMessenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                {
                    PlatformCallHandler handler = new PlatformCallHandler(2, this);
                    MethodChannel channel = new MethodChannel(messenger, "flutter/platform", JsonMethodCodec.INSTANCE);
                    primary = channel;
                    channel.setMethodCallHandler(handler);
                    return;
                }
            case 13:
                {
                    ChannelCallbacks handler = new ChannelCallbacks(4, this);
                    MethodChannel channel = new MethodChannel(messenger, "flutter/textinput", JsonMethodCodec.INSTANCE);
                    primary = channel;
                    channel.setMethodCallHandler(handler);
                    return;
                }
            default:
                {
                    CallbackAdapter handler = new CallbackAdapter(28, this);
                    MethodChannel channel = new MethodChannel(messenger, "flutter/localization", JsonMethodCodec.INSTANCE);
                    primary = channel;
                    channel.setMethodCallHandler(handler);
                    return;
                }
        }
    }

    /**
     * Maps each string through SystemUiOverlay.fromValue and keeps array order: ordinal 0 adds
     * TOP_OVERLAYS, ordinal 1 adds BOTTOM_OVERLAYS, and any other ordinal adds nothing. For
     * example, strings mapping to ordinals 1, 0, 2 give [BOTTOM_OVERLAYS, TOP_OVERLAYS]. An empty
     * array gives an empty list, and a string fromValue rejects propagates NoSuchFieldException.
     */
    public static ArrayList decodeOverlays(HostBridge bridge, JSONArray array) throws NoSuchFieldException, JSONException {
        ArrayList overlays = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            int ordinal = SystemUiOverlay.fromValue(array.getString(i)).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    overlays.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                }
            } else {
                overlays.add(SystemUiOverlay.TOP_OVERLAYS);
            }
        }
        return overlays;
    }

    /**
     * JSONObject.isNull is true both for a missing key and for an explicit JSON null, so either
     * case becomes a Java null field that the consumer can read as "not set". A present key of the
     * wrong type makes the getter throw JSONException.
     */
    public static RecordBuilder decodeSystemChromeStyle(HostBridge bridge, JSONObject object) throws NoSuchFieldException, JSONException {
        Integer statusBarColor = !object.isNull("statusBarColor") ? Integer.valueOf(object.getInt("statusBarColor")) : null;
        Brightness statusBarIconBrightness = !object.isNull("statusBarIconBrightness")
                ? Brightness.fromValue(object.getString("statusBarIconBrightness")) : null;
        Boolean statusBarContrastEnforced = !object.isNull("systemStatusBarContrastEnforced")
                ? Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer navigationBarColor = !object.isNull("systemNavigationBarColor")
                ? Integer.valueOf(object.getInt("systemNavigationBarColor")) : null;
        Brightness navigationBarIconBrightness = !object.isNull("systemNavigationBarIconBrightness")
                ? Brightness.fromValue(object.getString("systemNavigationBarIconBrightness")) : null;
        Integer navigationBarDividerColor = !object.isNull("systemNavigationBarDividerColor")
                ? Integer.valueOf(object.getInt("systemNavigationBarDividerColor")) : null;
        Boolean navigationBarContrastEnforced = !object.isNull("systemNavigationBarContrastEnforced")
                ? Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced")) : null;
        // The constructor is positional: status bar color, status icon brightness, status
        // contrast, navigation color, navigation icon brightness, divider color, navigation
        // contrast. Swapping two Integer or Boolean arguments would still compile.
        return new RecordBuilder(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor,
                navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
    }

    // Takes an exclusive lock on a file shared between processes; returns null if it can't be taken.
    public static HostBridge acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The lock file sits in the app's files directory, so every process of the same app
            // resolves the same path.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds the lock. If this JVM already
            // holds an overlapping lock on the file, it throws OverlappingFileLockException
            // instead, which the catch below handles.
            lock = channel.lock();
            // The kind-22 bridge keeps the channel in primary and the lock in secondary;
            // releaseLock must be called on it to free both.
            return new HostBridge(22, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException ex) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", ex);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ioException) {
                    // ignored
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ioException) {
                    // ignored
                }
            }
            return null;
        }
    }

    /**
     * Stores the values as given, with no range checks, so a caller's -1 for an absent selection
     * or composing range is passed through unchanged; the integers are boxed.
     */
    public static HashMap encodeEditingState(String text, int selectionBase, int selectionExtent, int composingBase,
            int composingExtent) {
        HashMap state = new HashMap<>();
        state.put("text", text);
        state.put("selectionBase", selectionBase);
        state.put("selectionExtent", selectionExtent);
        state.put("composingBase", composingBase);
        state.put("composingExtent", composingExtent);
        return state;
    }

    @Override
    public void accept(Object client, Object completion) {
        // Expects client to be a LocationUpdateRequest and completion to be a TaskCompletion;
        // primary is the caller's ListenerSource and secondary the LocationRequest to register.
        TaskCompletion taskCompletion = (TaskCompletion) completion;
        LocationUpdateRequest locationUpdateRequest = (LocationUpdateRequest) client;
        ListenerSource listenerSource = (ListenerSource) primary;
        LocationRequest locationRequest = (LocationRequest) secondary;
        Objects.requireNonNull(locationUpdateRequest);
        ListenerHolder holder = listenerSource.getHolder();
        ListenerKey listenerKey = (ListenerKey) holder.listenerKey;
        Objects.requireNonNull(listenerKey);
        // Scans the client's advertised features for the first one named
        // location_updates_with_callback. Only a match with version 1 or higher selects the
        // callback transaction; a null feature array, no match or version 0 selects the older
        // request transaction.
        Feature[] supportedFeatures = locationUpdateRequest.getAvailableFeatures();
        boolean supportsCallbacks = false;
        if (supportedFeatures != null) {
            Feature feature = null;
            for (Feature curFeature : supportedFeatures) {
                if ("location_updates_with_callback".equals(curFeature.name)) {
                    feature = curFeature;
                    break;
                }
            }
            if (feature != null && feature.getVersion() >= 1L) {
                supportsCallbacks = true;
            }
        }
        // Locking the listeners map makes the lookup, reuse or insert, and the transaction one
        // atomic step with respect to other registrations on the same request object.
        synchronized (locationUpdateRequest.listeners) {
            ListenerTransport existing = locationUpdateRequest.listeners.get(listenerKey);
            ListenerTransport transport;
            // On the older path, an existing transport for this key is reused. Its source is
            // repointed at the new holder, and the previous holder's listener and key are cleared
            // so it stops being the delivery target; existing is then nulled so it is not treated
            // as a separate old transport.
            if (existing != null && !supportsCallbacks) {
                ListenerSource existingSource = existing.source;
                synchronized (existingSource) {
                    ListenerHolder previousHolder = existingSource.holder;
                    if (previousHolder != holder) {
                        previousHolder.listener = null;
                        previousHolder.listenerKey = null;
                        existingSource.holder = holder;
                    }
                    transport = existing;
                    existing = null;
                }
            } else {
                // On the callback path, or when no transport exists, a new transport replaces any
                // map entry for the key, while existing still refers to the previous transport, if
                // any.
                transport = new ListenerTransport(listenerSource);
                locationUpdateRequest.listeners.put(listenerKey, transport);
            }
            if (supportsCallbacks) {
                RemoteProxy proxy = locationUpdateRequest.getService();
                int identityHashCode = System.identityHashCode(listenerKey.listener);
                // The id is the listener type joined to the listener's identity hash, so a type
                // "T" and a hash of 42 give "T@42"; the same listener object always yields the
                // same id.
                String listenerId = listenerKey.listenerType + "@" + identityHashCode;
                // Both the previous transport (possibly null) and the new one go into the params,
                // so the remote side receives the old and new registrations together.
                LocationListenerParams params = new LocationListenerParams(2, existing, transport, null, listenerId);
                ResultCallback callback = new ResultCallback(null, taskCompletion);
                // Parcel data is read back in the order it was written, so the sequence here is
                // fixed: params, then the request, then the callback binder, then transaction 88.
                Parcel parcel = proxy.obtainData();
                Parcels.writeParcelable(parcel, params);
                Parcels.writeParcelable(parcel, locationRequest);
                parcel.writeStrongBinder(callback);
                proxy.transact(parcel, 88);
            } else {
                RemoteProxy proxy = locationUpdateRequest.getService();
                // Wraps the request with all four flags false, no extra data, and Long.MAX_VALUE
                // in the last slot, before sending it as transaction 59.
                LocationRequestParams requestParams = new LocationRequestParams(locationRequest, null, false, false, false,
                        false, Long.MAX_VALUE);
                // This callback gets both the completion and the transport, so the outcome of the
                // registration is tied to the listener that was registered.
                TransportCallback callback = new TransportCallback(taskCompletion, transport);
                int identityHashCode = System.identityHashCode(listenerKey.listener);
                String listenerId = listenerKey.listenerType + "@" + identityHashCode;
                LocationCallbackParams callbackParams = new LocationCallbackParams(1, requestParams, null, transport, null,
                        callback, listenerId);
                Parcel parcel = proxy.obtainData();
                Parcels.writeParcelable(parcel, callbackParams);
                proxy.transact(parcel, 59);
            }
        }
    }

    @Override
    public void reply(Object message) {
        // Kind 12 removes its SettingsConfiguration from the queue held in secondary's
        // ValueHolder, and logs the configuration's generation if the queue is still non-empty.
        // The default branch is the reply object made by onMessage for kind 15: secondary is that
        // outer bridge, whose secondary is the BasicChannel whose codec encodes the message for
        // the raw BinaryReply in primary.
        switch (kind) {
            case 12:
                {
                    ValueHolder queueHolder = (ValueHolder) secondary;
                    ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) queueHolder.value;
                    SettingsConfiguration configuration = (SettingsConfiguration) primary;
                    queue.remove(configuration);
                    if (!queue.isEmpty()) {
                        Log.e("SettingsChannel", "The queue becomes empty after removing config generation "
                                + configuration.generation);
                    }
                    return;
                }
            default:
                ((BinaryReply) primary).reply(((BasicChannel) ((HostBridge) secondary).secondary).codec.encodeMessage(message));
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 0 releases the Surface before the SurfaceTexture it was built on. Kind 17 sets the
        // Completer to null and passes the boolean from set to Checks.checkState. Every other kind
        // reports a SurfaceResult with code 0 and the surface to the consumer in secondary;
        // onFailure's default branch uses code 1.
        switch (kind) {
            case 0:
                {
                    ((Surface) primary).release();
                    ((SurfaceTexture) secondary).release();
                    return;
                }
            case 17:
                {
                    Checks.checkState(null, ((Completer) primary).set(null));
                    return;
                }
            default:
                {
                    Consumer resultListener = (Consumer) secondary;
                    Surface surface = (Surface) primary;
                    resultListener.accept(new SurfaceResult(0, surface));
                    return;
                }
        }
    }

    /**
     * Wraps the callback so its events are forwarded through the given executor. The burst is
     * submitted with the session's handler, and the sequence id from captureBurst is returned;
     * CameraAccessException is not converted here.
     */
    public int captureBurst2(ArrayList list, Executor executor, CaptureCallbackWrapper captureCallback)
            throws CameraAccessException {
        CaptureCallbackWrapper wrapper = new CaptureCallbackWrapper(executor, captureCallback);
        SessionHandler sessionHandler = (SessionHandler) secondary;
        return ((CameraCaptureSession) primary).captureBurst(list, wrapper, sessionHandler.handler);
    }

    /**
     * Checks run in a fixed order: the device and the state callback must be non-null, then
     * missing output configurations and then a missing executor are each reported through
     * Failures.invalidArgument, and no session is created in those cases.
     */
    public void createCaptureSession(SessionConfig sessionConfig) throws CameraAccessExceptionCompat {
        CameraDevice device = (CameraDevice) primary;
        Objects.requireNonNull(device);
        SessionConfigImpl config = sessionConfig.impl;
        Objects.requireNonNull(config.getStateCallback());
        List outputs = config.getOutputConfigurations();
        if (outputs != null) {
            if (config.getExecutor() != null) {
                String id = device.getId();
                for (OutputConfig output : (List<OutputConfig>) outputs) {
                    String physicalCameraId = output.impl.getPhysicalCameraId();
                    // A non-empty physical camera id only produces a warning; the session is still
                    // created from the same outputs, without that id applied.
                    if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                        Logger.warn("CameraDeviceCompat",
                                "Camera " + id + ": Camera doesn't support physicalCameraId " + physicalCameraId + ". Ignoring.");
                    }
                }
                SessionCallbackWrapper callback = new SessionCallbackWrapper(config.getExecutor(), config.getStateCallback());
                List outputConfigs = config.getOutputConfigurations();
                DeviceHandler deviceHandler = (DeviceHandler) secondary;
                Objects.requireNonNull(deviceHandler);
                Handler handler = deviceHandler.handler;
                InputConfig inputConfig = config.getInputConfiguration();
                try {
                    // Three paths: an input configuration creates a reprocessable session,
                    // SESSION_HIGH_SPEED creates a constrained high-speed session, and every other
                    // case creates a regular session from output configurations. The input check
                    // comes first, so a high-speed config that also has an input configuration
                    // becomes reprocessable.
                    if (inputConfig != null) {
                        InputConfiguration inputConfiguration = inputConfig.impl.inputConfiguration;
                        Objects.requireNonNull(inputConfiguration);
                        device.createReprocessableCaptureSessionByConfigurations(inputConfiguration,
                                SessionConfig.toOutputConfigurations(outputConfigs), callback, handler);
                        return;
                    }
                    if (config.getSessionType() == SessionConfiguration.SESSION_HIGH_SPEED) {
                        // The constrained high-speed API takes plain surfaces, so each output's
                        // surface is pulled out of its OutputConfiguration; the list is presized
                        // to the output count.
                        ArrayList<Surface> surfaces = new ArrayList<>(outputConfigs.size());
                        for (OutputConfig output : (List<OutputConfig>) outputConfigs) {
                            surfaces.add(((OutputConfiguration) output.impl.getOutputConfiguration()).getSurface());
                        }
                        device.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler);
                        return;
                    }
                    // All other session types without an input configuration end up here.
                    device.createCaptureSessionByOutputConfigurations(SessionConfig.toOutputConfigurations(outputConfigs),
                            callback, handler);
                    return;
                } catch (CameraAccessException cameraAccess) {
                    throw new CameraAccessExceptionCompat(cameraAccess);
                }
            }
            Failures.invalidArgument("Invalid executor");
            return;
        }
        Failures.invalidArgument("Invalid output configurations");
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5:
                {
                    Context context = (Context) ((InstanceFactory) primary).context;
                    ValueHolder holder = (ValueHolder) ((Provider) secondary).get();
                    return new CreationContext(context, holder);
                }
            default:
                {
                    EventClock eventClock = new EventClock(1);
                    UptimeClock uptimeClock = new UptimeClock(1);
                    Object store = ((Provider) primary).get();
                    Provider schedulerProvider = (Provider) secondary;
                    EventStore eventStore = (EventStore) store;
                    SchedulerConfig config = SchedulerConfig.DEFAULT;
                    return new WorkScheduler(eventClock, uptimeClock, config, eventStore, schedulerProvider);
                }
        }
    }

    // Backend names come from service metadata keys prefixed with "backend:".
    public CctBackendFactory getBackendFactory(String name) {
        // The backend map is built on the first call and cached in secondary, so metadata read
        // then is reused by later calls. A failed lookup caches an empty map, after which every
        // name returns null.
        if (secondary == null) {
            Context context = (Context) primary;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // GET_META_DATA makes the returned ServiceInfo carry its metaData bundle.
                    // Without it, metaData would be null and no backends would be found.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map transportBackends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                transportBackends = Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap<>();
                // Each string value under a key starting with "backend:" is split on commas, and
                // every trimmed, non-empty name maps to the key with its 8-character prefix cut
                // off. For example, key "backend:a.B" with value "x, y," maps x and y to a.B. The
                // split limit of -1 keeps trailing empty pieces, which the isEmpty check then
                // drops; non-string values are skipped.
                for (String keyString : metadata.keySet()) {
                    Object object = metadata.get(keyString);
                    if (object instanceof String && keyString.startsWith("backend:")) {
                        String[] entries = ((String) object).split(",", -1);
                        for (String entry : entries) {
                            String backendName = entry.trim();
                            if (!backendName.isEmpty()) {
                                // If two keys list the same name, whichever key the bundle's key
                                // iteration reaches later wins.
                                backends.put(backendName, keyString.substring(8));
                            }
                        }
                    }
                }
                transportBackends = backends;
            }
            secondary = transportBackends;
        }
        // A name with no entry returns null without any reflection.
        String backendFactoryClassName = (String) ((Map) secondary).get(name);
        if (backendFactoryClassName == null) {
            return null;
        }
        try {
            // Each successful call creates a new instance through the no-arg constructor. A class
            // that is not a CctBackendFactory makes asSubclass throw ClassCastException, which
            // none of the catches below handle; the caught cases log and fall through to return
            // null.
            return (CctBackendFactory) Class.forName(backendFactoryClassName).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException classNotFound) {
            Log.w("BackendRegistry", "Class " + backendFactoryClassName + " is not found.", classNotFound);
        } catch (IllegalAccessException illegalAccess) {
            Log.w("BackendRegistry", "Could not instantiate " + backendFactoryClassName + ".", illegalAccess);
        } catch (InstantiationException instantiation) {
            Log.w("BackendRegistry", "Could not instantiate " + backendFactoryClassName + ".", instantiation);
        } catch (NoSuchMethodException noSuchMethod) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(backendFactoryClassName), noSuchMethod);
        } catch (InvocationTargetException invocationTarget) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(backendFactoryClassName), invocationTarget);
        }
        return null;
    }

    public CameraCharacteristics getCameraCharacteristics2(String cameraId) throws CameraAccessExceptionCompat {
        try {
            // Keeps CameraManager's result and only converts the checked exception to its compat
            // form.
            return ((CameraManager) primary).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException cameraAccess) {
            throw new CameraAccessExceptionCompat(cameraAccess);
        }
    }

    public int getAvailableImageCount() {
        // Must run on the main thread, and primary must already hold the reader. The count is the
        // reader's maximum images minus those acquired, read under the reader's lock; for example,
        // 4 maximum and 3 acquired gives 1.
        Threads.checkMainThread();
        Checks.checkState("The ImageReader is not initialized.", primary != null);
        ImageReaderProxy imageReader = (ImageReaderProxy) primary;
        synchronized (imageReader.lock) {
            return imageReader.reader.getMaxImages() - imageReader.acquiredCount;
        }
    }

    public Set getPendingKeys() throws CameraAccessExceptionCompat {
        // Always returns an empty set, whatever the instance holds.
        return Collections.EMPTY_SET;
    }

    @Override
    public void onMessage(ByteBuffer byteBuffer, BinaryReply reply) throws IOException {
        // Kind 15 is a basic message channel: it decodes the message and hands the handler a
        // kind-14 reply bridge that encodes through the same channel codec. A handler's
        // RuntimeException is logged and answered with a null reply.
        switch (kind) {
            case 15:
                {
                    BasicChannel basicMessageChannel = (BasicChannel) secondary;
                    try {
                        ((MessageHandler) primary).onMessage(basicMessageChannel.codec.decodeMessage(byteBuffer),
                                new HostBridge(this, reply, 14, false));
                    } catch (RuntimeException e) {
                        Log.e("BasicMessageChannel#" + basicMessageChannel.name, "Failed to handle message", e);
                        reply.reply(null);
                    }
                    return;
                }
            default:
                {
                    // For method channels, decoding happens outside the try, so a decode failure
                    // propagates to the caller. A RuntimeException from the handler becomes an
                    // error envelope carrying the exception message and the stack trace.
                    MethodChannel methodChannel = (MethodChannel) secondary;
                    MethodCodec codec = methodChannel.codec;
                    MethodCall call = codec.decodeMethodCall(byteBuffer);
                    try {
                        ((MethodCallHandler) primary).onMethodCall(call, new ChannelResult(1, this, reply));
                    } catch (RuntimeException e) {
                        Log.e("MethodChannel#" + methodChannel.name, "Failed to handle method call", e);
                        reply.reply(codec.encodeErrorEnvelope(e.getMessage(), Log.getStackTraceString(e)));
                    }
                    return;
                }
        }
    }

    public File getInstallationFile() {
        // Lazily builds the file path once with double-checked locking on this. The name embeds
        // the app's persistence key, for example "PersistedInstallation.k.json" for key k.
        // ensureActive is called before the application context is read.
        if (primary == null) {
            synchronized (this) {
                if (primary == null) {
                    AppHandle app = (AppHandle) secondary;
                    app.ensureActive();
                    File filesDir = app.applicationContext.getFilesDir();
                    String name = "PersistedInstallation." + ((AppHandle) secondary).getPersistenceKey() + ".json";
                    primary = new File(filesDir, name);
                }
            }
        }
        return (File) primary;
    }

    // Writes to a temp file first, then renames it over the installation file. A failed write
    // removes the temp file and throws.
    public void writeInstallation(InstallationEntry prefs) {
        File tmpFile = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Fid", prefs.fid);
            // The status is stored as its ordinal, and readInstallation indexes
            // RegistrationStatus.values() with it, so reordering that enum would misread files
            // already written.
            jsonObject.put("Status", prefs.registrationStatus.ordinal());
            jsonObject.put("AuthToken", prefs.authToken);
            jsonObject.put("RefreshToken", prefs.refreshToken);
            jsonObject.put("TokenCreationEpochInSecs", prefs.tokenCreationEpochInSecs);
            jsonObject.put("ExpiresInSecs", prefs.expiresInSecs);
            jsonObject.put("FisError", prefs.fisError);
            AppHandle app = (AppHandle) secondary;
            app.ensureActive();
            // The temp file is created in the same directory as the target, so the rename stays
            // within one directory.
            tmpFile = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.getFilesDir());
            try (FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
                outputStream.write(jsonObject.toString().getBytes("UTF-8"));
            }
            if (!tmpFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // tmpFile is still null if JSON building or temp-file creation failed, so there is
            // nothing to delete in that case; other runtime exceptions are not caught here.
            if (tmpFile != null) {
                tmpFile.delete();
            }
            throw new IllegalStateException("unable to persist the installation", e);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // Secondary's slot handler, when set, is a ValueHolder whose value is a KeyResponder
        // array. With no handler, any method name gets a success reply carrying the map cached in
        // primary, which is the empty map from the kind-8 constructor until a successful call
        // replaces it.
        ValueHolder keyboardState = (ValueHolder) ((HandlerSlot) secondary).handler;
        if (keyboardState == null) {
            Map pressedKeys = (Map) primary;
            result.success(pressedKeys);
            return;
        }
        // Only getKeyboardState is answered once a handler exists; every other method gets
        // notImplemented.
        if (!call.method.equals("getKeyboardState")) {
            result.notImplemented();
            return;
        }
        try {
            // Only the first responder's pressed keys are read. Collections.unmodifiableMap
            // returns a read-only view, not a copy, so the cached reply keeps tracking later
            // changes to that responder's map.
            primary = Collections.unmodifiableMap(((KeyboardState) ((KeyResponder[]) keyboardState.value)[0]).pressedKeys);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            result.error("error", message, null);
            return;
        }
        Map pressedKeys = (Map) primary;
        result.success(pressedKeys);
    }

    public void acquireImage() {
        Threads.checkMainThread();
        // The capacity check runs first, using getAvailableImageCount, which also enforces the
        // main thread and an initialized reader. With 4 maximum images and 4 acquired, the count
        // is 0 and the check fails before the reader is touched.
        Checks.checkState("Too many acquire images. Close image to be able to process next.", getAvailableImageCount() > 0);
        ImageReaderProxy imageReader = (ImageReaderProxy) primary;
        synchronized (imageReader.lock) {
            // acquireNextImage gives null when no new frame has arrived; only a taken image counts.
            if (imageReader.reader.acquireNextImage() != null) {
                imageReader.acquiredCount++;
            }
        }
    }

    public void applyTypeface(TypefaceResult loadingFont) {
        // Both outcomes are posted to the executor in secondary, so the request's callback runs
        // there rather than on the caller's thread. Result 0 delivers the typeface, and any other
        // value is passed on to FailureTask as the failure code.
        Executor taskQueue = (Executor) secondary;
        CallbackAdapter typefaceRequest = (CallbackAdapter) primary;
        int result = loadingFont.result;
        if (result == 0) {
            Typeface typeface = loadingFont.typeface;
            taskQueue.execute(new CallbackTask(16, typefaceRequest, typeface));
            return;
        }
        taskQueue.execute(new FailureTask(typefaceRequest, result));
    }

    public void openCamera2(String cameraId, Executor executor, CameraDevice.StateCallback stateCallback)
            throws CameraAccessExceptionCompat {
        // The null checks throw NullPointerException before the camera is opened.
        Objects.requireNonNull(executor);
        Objects.requireNonNull(stateCallback);
        // Device state events go through the wrapper onto the caller's executor. The manager-level
        // handler from secondary is what CameraManager uses to invoke the wrapper.
        DeviceCallbackWrapper callbackWrapper = new DeviceCallbackWrapper(executor, stateCallback);
        ManagerCallbacks callbackMap = (ManagerCallbacks) secondary;
        try {
            ((CameraManager) primary).openCamera(cameraId, callbackWrapper, callbackMap.handler);
            return;
        } catch (CameraAccessException cameraAccess) {
            throw new CameraAccessExceptionCompat(cameraAccess);
        }
    }

    // A missing or unreadable file reads as an empty entry.
    public InstallationEntry readInstallation() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole file is read in chunks of up to 16384 bytes into a growing buffer, and JSON
        // parsing starts only once read reports end of file.
        int availableBytes = 16384;
        byte[] buf = new byte[availableBytes];
        JSONObject jsonObject;
        try (FileInputStream inputFile = new FileInputStream(getInstallationFile())) {
            while (true) {
                int read = inputFile.read(buf, 0, availableBytes);
                if (read < 0) {
                    jsonObject = new JSONObject(out.toString());
                    break;
                }
                out.write(buf, 0, read);
            }
        } catch (IOException | JSONException e) {
            jsonObject = new JSONObject();
        }
        // Missing keys fall back to these values: a null fid, tokens and error, 0 for both times,
        // and the ordinal of ATTEMPT_MIGRATION for the status.
        String fid = jsonObject.optString("Fid", null);
        RegistrationStatus persistFid = RegistrationStatus.ATTEMPT_MIGRATION;
        int fidStatus = jsonObject.optInt("Status", persistFid.ordinal());
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        long tokenCreationEpoch = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = jsonObject.optLong("ExpiresInSecs", 0L);
        String fisError = jsonObject.optString("FisError", null);
        RecordBuilder builder = new RecordBuilder();
        // The builder is first given defaults for status and both times, then those fields are
        // overwritten with the parsed values, so the parsed values are what build sees.
        Long zero = 0L;
        builder.tokenCreationEpochInSecs = zero;
        builder.setRegistrationStatus(persistFid);
        builder.expiresInSecs = zero;
        builder.fid = fid;
        // The stored ordinal indexes values() directly; a number outside the enum's range throws
        // ArrayIndexOutOfBoundsException, which nothing here catches.
        builder.setRegistrationStatus(RegistrationStatus.values()[fidStatus]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpoch;
        builder.expiresInSecs = expiresIn;
        builder.fisError = fisError;
        return builder.build();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Kind 0 treats any failure as impossible and throws IllegalStateException. Kind 17
        // cancels the future in secondary without interrupting it when the failure is a
        // RequestCancelledException, and otherwise completes the Completer with null. Other kinds
        // require the failure to be a cancellation, then report a SurfaceResult with code 1.
        switch (kind) {
            case 0:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", throwable);
            case 17:
                if (throwable instanceof RequestCancelledException) {
                    Checks.checkState(null, ((Future) secondary).cancel(false));
                } else {
                    Checks.checkState(null, ((Completer) primary).set(null));
                }
                return;
            default:
                {
                    boolean cancelled = throwable instanceof RequestCancelledException;
                    Checks.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                            + throwable, cancelled);
                    Consumer resultListener = (Consumer) secondary;
                    Surface surface = (Surface) primary;
                    resultListener.accept(new SurfaceResult(1, surface));
                    return;
                }
        }
    }

    public void registerAvailabilityCallback2(Executor executor, CameraManager.AvailabilityCallback listener) {
        // Keeps one wrapper per listener. Registering the same listener again reuses its first
        // wrapper, along with that wrapper's original executor, but CameraManager registration
        // runs on every call, outside the map lock.
        ManagerCallbacks callbackMap = (ManagerCallbacks) secondary;
        AvailabilityCallbackWrapper cameraAvailabilityCallback;
        synchronized (callbackMap.callbacks) {
            cameraAvailabilityCallback = callbackMap.callbacks.get(listener);
            if (cameraAvailabilityCallback == null) {
                cameraAvailabilityCallback = new AvailabilityCallbackWrapper(executor, listener);
                callbackMap.callbacks.put(listener, cameraAvailabilityCallback);
            }
        }
        ((CameraManager) primary).registerAvailabilityCallback(cameraAvailabilityCallback, callbackMap.handler);
    }

    public void releaseLock() {
        // The lock in secondary is released before the channel in primary is closed. An
        // IOException from either step is logged, not thrown.
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
            return;
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
            return;
        }
    }

    public int setRepeatingRequest2(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback captureCallback)
            throws CameraAccessException {
        // Like captureBurst2, events are forwarded through the executor and the session's handler;
        // the returned value is the sequence id from setRepeatingRequest.
        CaptureCallbackWrapper wrapper = new CaptureCallbackWrapper(executor, captureCallback);
        SessionHandler sessionHandler = (SessionHandler) secondary;
        return ((CameraCaptureSession) primary).setRepeatingRequest(request, wrapper, sessionHandler.handler);
    }

    public void unregisterAvailabilityCallback2(CameraManager.AvailabilityCallback callback) {
        AvailabilityCallbackWrapper cameraAvailabilityCallback;
        // The wrapper is removed from the map under its lock, and then, under the wrapper's own
        // lock, marked disabled before the CameraManager call. A callback with no registered
        // wrapper leads to null being passed to unregisterAvailabilityCallback.
        if (callback != null) {
            ManagerCallbacks callbackMap = (ManagerCallbacks) secondary;
            synchronized (callbackMap.callbacks) {
                cameraAvailabilityCallback = callbackMap.callbacks.remove(callback);
            }
        } else {
            cameraAvailabilityCallback = null;
        }
        if (cameraAvailabilityCallback != null) {
            synchronized (cameraAvailabilityCallback.lock) {
                cameraAvailabilityCallback.disabled = true;
            }
        }
        ((CameraManager) primary).unregisterAvailabilityCallback(cameraAvailabilityCallback);
    }

    /**
     * The argument order is secondary first, then primary; onMessage relies on this to build its
     * reply bridge with the outer bridge in secondary and the raw reply in primary.
     */
    public HostBridge(Object secondary, Object primary, int kind, boolean unused) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 29 starts with a fresh Registry in secondary and the config in primary, and calls
     * Initializer.ensureInitialized on every construction.
     */
    public HostBridge(CameraConfig config) {
        kind = 29;
        secondary = new Registry();
        primary = config;
        Initializer.ensureInitialized();
    }

    public HostBridge(PluginHost host, HandlerSlot slot) {
        kind = 23;
        primary = host;
        secondary = slot;
        // Installs a handler bound to this bridge into the slot, replacing whatever handler the
        // slot held.
        slot.handler = new ChannelCallbacks(11, this);
    }

    public HostBridge(HandlerSlot slot) {
        kind = 8;
        secondary = slot;
        // This empty map is what onMethodCall returns before any keyboard state has been cached.
        primary = new HashMap<>();
    }

    public HostBridge(ResourcePool pool) {
        kind = 24;
        // Secondary gets a kind-21 bridge, which holds a ReentrantLock and an insertion-ordered
        // map.
        HostBridge locked = new HostBridge(21);
        primary = pool;
        secondary = locked;
    }

    public HostBridge(CameraCaptureSession session, SessionHandler sessionHandler) {
        kind = 1;
        Objects.requireNonNull(session);
        primary = session;
        secondary = sessionHandler;
    }

    public HostBridge(CameraDevice device, DeviceHandler deviceHandler) {
        kind = 2;
        Objects.requireNonNull(device);
        primary = device;
        secondary = deviceHandler;
    }

    public HostBridge(Context context, ManagerCallbacks callbackMap) {
        kind = 3;
        // Looks up the camera service from the context; the camera methods cast primary to
        // CameraManager.
        primary = context.getSystemService(Context.CAMERA_SERVICE);
        secondary = callbackMap;
    }

    public HostBridge(String tag) {
        kind = 6;
        // Primary holds whatever the quirk lookup returns, and secondary pairs the tag with the
        // value 1.
        primary = DeviceQuirks.instance.find(OutputQuirk.class);
        secondary = new NamedValue(tag, 1);
    }

    public HostBridge(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public HostBridge(int kind) {
        this.kind = kind;
        // Only kind 21 fills the slots, with a lock and an insertion-ordered map; every other kind
        // leaves primary and secondary null.
        switch (kind) {
            case 21:
                primary = new ReentrantLock();
                secondary = new LinkedHashMap<>();
                return;
            case 26:
                return;
            default:
                return;
        }
    }

    public HostBridge(AppHandle app) {
        kind = 28;
        // Primary stays null, so getInstallationFile computes the path on first use.
        secondary = app;
    }

    public HostBridge(BinaryMessenger messenger, PackageManager packageManager) {
        kind = 11;
        // This channel uses the default method codec rather than JSON. Only the package manager is
        // kept, so the channel is reachable only through the messenger.
        ChannelCallbacks handler = new ChannelCallbacks(1, this);
        primary = packageManager;
        new MethodChannel(messenger, "flutter/processtext", DefaultMethodCodec.INSTANCE).setMethodCallHandler(handler);
    }

    public HostBridge(Context context, int kind) {
        this.kind = kind;
        // Kind 27 starts its AtomicLong at -1 and builds a telemetry client with fixed options.
        // Every other kind keeps the context in primary and null in secondary, which is the
        // unloaded state getBackendFactory expects.
        switch (kind) {
            case 27:
                {
                    secondary = new AtomicLong(-1L);
                    TelemetryOptions options = new TelemetryOptions("mlkit:vision");
                    primary = new TelemetryClient(context, TelemetryClient.API, options, ClientSettings.DEFAULT);
                    return;
                }
            default:
                secondary = null;
                primary = context;
                return;
        }
    }
}
