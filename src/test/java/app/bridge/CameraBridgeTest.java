/*
 * Drives HostBridge's camera roles against Robolectric's camera service and the camerastub device
 * and session. It covers opening a camera and running captures through a caller's executor, and
 * picking the capture session method from a SessionConfig. It also covers availability callbacks
 * that stop after unregistration, the image count of a one-image reader, and the per-kind
 * onSuccess and onFailure handling of surface futures. Callbacks posted to the main handler are
 * delivered when a test idles the main looper, so order checks come after idle().
 */
package app.bridge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import camera.ImageReaderProxy;
import camera.RequestCancelledException;
import camera.SurfaceResult;
import camera2.DeviceHandler;
import camera2.ManagerCallbacks;
import camera2.SessionHandler;
import camerastub.StubCameraDevice;
import camerastub.StubCaptureSession;
import concurrent.Completer;
import params.InputConfig;
import params.OutputConfig;
import params.SessionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** HostBridge's camera calls on Robolectric's camera (stubs/camerastub where it falls short). */
@RunWith(RobolectricTestRunner.class)
public class CameraBridgeTest {
    /**
     * Runs each command at once on the calling thread, so a callback wrapped with it adds no entry
     * of its own to a recording executor's log.
     */
    private final Executor direct = Runnable::run;
    private final Handler main = new Handler(getMainLooper());
    /**
     * Kept as a field so h5 can read its listener-to-wrapper map directly.
     */
    private final ManagerCallbacks callbacks = new ManagerCallbacks(main);
    /**
     * Manager-side bridge: application context plus callbacks, used for characteristics,
     * openCamera2 and availability registration.
     */
    private final HostBridge managerBridge = new HostBridge(RuntimeEnvironment.getApplication(), callbacks);

    /**
     * Registers a fresh characteristics object under id with the shadow CameraManager and returns
     * it, so callers can check identity.
     */
    private CameraCharacteristics addCamera(String id) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera(id, characteristics);
        return characteristics;
    }

    /** The opened camera's callbacks, and those of its captures, go through the executor. */
    @Test
    public void openedCameraAndItsCapturesReportThroughTheExecutor() throws Exception {
        // The bridge gives back the very object the shadow was given, not a copy.
        assertSame(addCamera("0"), managerBridge.getCameraCharacteristics2("0"));
        List<String> seen = new ArrayList<>();
        // Logs "executor" before running each command, so the expected list has one "executor"
        // entry ahead of every callback that passed through it.
        Executor recording = command -> {
            seen.add("executor");
            command.run();
        };
        // A one-element array lets the anonymous callback hand the opened device out to the test
        // body.
        CameraDevice[] opened = new CameraDevice[1];
        managerBridge.openCamera2("0", recording, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                opened[0] = camera;
                seen.add("opened " + camera.getId());
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        });
        // The open completes only when the main looper is idled; onOpened then runs through the
        // recording executor.
        shadowOf(getMainLooper()).idle();
        // A null executor and callback end in NullPointerException rather than a silent no-op.
        assertThrows(NullPointerException.class, () -> managerBridge.openCamera2("0", null, null));

        CaptureRequest request = opened[0].createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).build();
        // Session-side bridge over a stub session opened on the real device, with its own
        // SessionHandler on the main handler.
        HostBridge sessionBridge = new HostBridge(new StubCaptureSession(opened[0]), new SessionHandler(main));
        CameraCaptureSession.CaptureCallback callback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureStarted(CameraCaptureSession session, CaptureRequest started, long timestamp, long frame) {
                seen.add("started " + frame);
            }

            @Override
            public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frame) {
                seen.add("sequence " + sequenceId);
            }
        };
        // The burst returns sequence id 1 and the repeating request returns 2. The burst's
        // callback is already wrapped with the direct executor, so only the recording executor
        // shows in the log.
        assertEquals(1, sessionBridge.captureBurst2(new ArrayList<>(List.of(request)), recording, new CaptureCallbackWrapper(direct, callback)));
        assertEquals(2, sessionBridge.setRepeatingRequest2(request, recording, callback));
        // The expected log ends at "started 2", with no "sequence 2", because the repeating
        // request's sequence is not reported as completed.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("executor", "opened 0", "executor", "started 1", "executor", "sequence 1", "executor", "started 2"),
                seen);
    }

    @Test
    public void h2CreateCaptureSessionTakesTheFormTheConfigAsksFor() throws Exception {
        // The stub records the name of the last session-creating method called in lastCall, which
        // the assertions below compare.
        StubCameraDevice device = new StubCameraDevice("0");
        HostBridge bridge = new HostBridge(device, new DeviceHandler(main));
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
            }
        };
        List<OutputConfig> outputs = List.of(new OutputConfig(new OutputConfiguration(new Surface(new SurfaceTexture(0))), null));
        InputConfig input = new InputConfig(new InputConfiguration(640, 480, ImageFormat.YUV_420_888));

        // The first SessionConfig argument is the session type: 0 with no input picks creation by
        // output configurations, and 1 picks constrained high speed.
        bridge.createCaptureSession(new SessionConfig(0, outputs, null, direct, callback));
        assertEquals("createCaptureSessionByOutputConfigurations", device.lastCall);
        bridge.createCaptureSession(new SessionConfig(1, outputs, null, direct, callback));
        assertEquals("createConstrainedHighSpeedCaptureSession", device.lastCall);
        // An input configuration wins over the type.
        bridge.createCaptureSession(new SessionConfig(1, outputs, input, direct, callback));
        assertEquals("createReprocessableCaptureSessionByConfigurations", device.lastCall);

        // Outputs are checked before the executor: with both null, the message names the outputs.
        IllegalArgumentException noOutputs = assertThrows(IllegalArgumentException.class,
                () -> bridge.createCaptureSession(new SessionConfig(0, null, null, null, callback)));
        assertEquals("Invalid output configurations", noOutputs.getMessage());
        IllegalArgumentException noExecutor = assertThrows(IllegalArgumentException.class,
                () -> bridge.createCaptureSession(new SessionConfig(0, outputs, null, null, callback)));
        assertEquals("Invalid executor", noExecutor.getMessage());
    }

    @Test
    public void h5AvailabilityCallbacksStopOnceUnregistered() {
        // The executor only stores each dispatched command, so the list size counts events passed
        // on without running them.
        List<Runnable> passed = new ArrayList<>();
        CameraManager.AvailabilityCallback listener = new CameraManager.AvailabilityCallback() {
        };
        // Registering twice keeps one wrapper, so each event is passed on once.
        managerBridge.registerAvailabilityCallback2(passed::add, listener);
        managerBridge.registerAvailabilityCallback2(passed::add, listener);
        // The map keyed by listener holds the single wrapper made for it.
        var wrapper = callbacks.callbacks.get(listener);
        // Adding a camera fires one availability event, dispatched through the stored executor.
        addCamera("1");
        assertEquals(1, passed.size());

        managerBridge.unregisterAvailabilityCallback2(listener);
        assertTrue(callbacks.callbacks.isEmpty());
        // Calling the old wrapper directly after unregistering dispatches nothing, so the wrapper
        // itself stops forwarding.
        wrapper.onCameraAvailable("2");
        assertEquals(1, passed.size());
    }

    @Test
    public void h6AcquireImageCountsTakenImagesUpToTheReadersMaximum() {
        // Kind 7 built with a null reader fails on the count call with the message checked below.
        IllegalStateException noReader = assertThrows(IllegalStateException.class,
                () -> new HostBridge(7, null, null).getAvailableImageCount());
        assertEquals("The ImageReader is not initialized.", noReader.getMessage());

        // A 16x16 RGBA reader whose maximum is one image.
        ImageReader reader = ImageReader.newInstance(16, 16, PixelFormat.RGBA_8888, 1);
        HostBridge bridge = new HostBridge(7, new ImageReaderProxy(reader), null);
        // No frame yet: nothing is taken, nothing counted.
        bridge.acquireImage();
        // Available count is the maximum minus images taken: 1 - 0 = 1.
        assertEquals(1, bridge.getAvailableImageCount());
        // Locking and posting a canvas on the reader's surface queues one frame.
        Canvas canvas = reader.getSurface().lockCanvas(null);
        reader.getSurface().unlockCanvasAndPost(canvas);
        bridge.acquireImage();
        // One frame taken: 1 - 1 = 0.
        assertEquals(0, bridge.getAvailableImageCount());
        // With the maximum already taken, another acquire throws rather than waiting.
        IllegalStateException tooMany = assertThrows(IllegalStateException.class, bridge::acquireImage);
        assertEquals("Too many acquire images. Close image to be able to process next.", tooMany.getMessage());
    }

    @Test
    public void h7SurfaceFutureCallbacksByKind() {
        // Kind 0 releases the surface and its texture on success and never expects a failure.
        boolean[] textureReleased = new boolean[1];
        // Overrides release to record that it was called.
        SurfaceTexture texture = new SurfaceTexture(0) {
            @Override
            public void release() {
                textureReleased[0] = true;
            }
        };
        Surface surface = new Surface(texture);
        HostBridge release = new HostBridge(0, surface, texture);
        release.onSuccess(null);
        // Success releases the surface, so it is no longer valid.
        assertFalse(surface.isValid());
        assertTrue(textureReleased[0]);
        assertThrows(IllegalStateException.class, () -> release.onFailure(new RuntimeException()));

        // Kind 17: a cancellation cancels the future; anything else completes the completer, once.
        FutureTask<Void> future = new FutureTask<>(() -> null);
        HostBridge complete = new HostBridge(17, new Completer(), future);
        complete.onFailure(new RequestCancelledException("cancelled"));
        assertTrue(future.isCancelled());
        // This non-cancellation failure completes the completer.
        complete.onFailure(new RuntimeException("other"));
        // onSuccess after that failure throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> complete.onSuccess(null));

        // Other kinds report the surface: code 0 on success, 1 on cancellation, and throw otherwise.
        List<SurfaceResult> results = new ArrayList<>();
        // Kind 9 passes a SurfaceResult to the consumer for each success or cancellation.
        HostBridge report = new HostBridge(9, surface, (Consumer<SurfaceResult>) results::add);
        report.onSuccess(null);
        report.onFailure(new RequestCancelledException("cancelled"));
        assertEquals(0, results.get(0).code);
        assertEquals(1, results.get(1).code);
        // The result carries the bridge's own surface, not a copy.
        assertSame(surface, results.get(1).surface);
        assertThrows(IllegalStateException.class, () -> report.onFailure(new RuntimeException("boom")));
    }
}
