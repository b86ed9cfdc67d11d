package app.bridge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
import camera2.AvailabilityCallbackWrapper;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

/** Jobs H1–H7: the camera roles of HostBridge on Robolectric's camera (stubs/camerastub where it falls short). */
@RunWith(RobolectricTestRunner.class)
public class CameraBridgeTest {
    private final Executor direct = Runnable::run;
    private final Handler main = new Handler(getMainLooper());
    private Context context;
    private CameraManager cameraManager;
    private CameraCharacteristics characteristics;

    @Before
    public void addCamera() {
        context = RuntimeEnvironment.getApplication();
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cameraManager).addCamera("0", characteristics);
    }

    private CameraDevice open(HostBridge bridge, Executor executor) throws Exception {
        CameraDevice[] opened = new CameraDevice[1];
        bridge.openCamera2("0", executor, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                opened[0] = camera;
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return opened[0];
    }

    @Test
    public void h1OpenCamera2DeliversOnOpenedThroughTheExecutor() throws Exception {
        HostBridge bridge = new HostBridge(context, new ManagerCallbacks(main));
        List<Runnable> ran = new ArrayList<>();
        CameraDevice device = open(bridge, command -> {
            ran.add(command);
            command.run();
        });
        assertEquals("0", device.getId());
        assertEquals(1, ran.size());
        assertThrows(NullPointerException.class, () -> bridge.openCamera2("0", null, null));
    }

    @Test
    public void h2CreateCaptureSessionTakesTheFormTheConfigAsksFor() throws Exception {
        StubCameraDevice device = new StubCameraDevice("0");
        HostBridge bridge = new HostBridge(device, new DeviceHandler(main));
        List<CameraCaptureSession> configured = new ArrayList<>();
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                configured.add(session);
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
            }
        };
        Surface surface = new Surface(new SurfaceTexture(0));
        OutputConfiguration output = new OutputConfiguration(surface);
        List<OutputConfig> outputs = List.of(new OutputConfig(output, "2"));

        // Any type but 1 without input: by output configurations; a physical camera id only warns.
        bridge.createCaptureSession(new SessionConfig(0, outputs, null, direct, callback));
        assertEquals("createCaptureSessionByOutputConfigurations", device.lastCall);
        assertEquals(List.of(output), device.outputConfigurations);
        assertEquals("Camera 0: Camera doesn't support physicalCameraId 2. Ignoring.",
                ShadowLog.getLogsForTag("CameraDeviceCompat").get(0).msg);
        // Type 1: constrained high speed, from the outputs' surfaces.
        bridge.createCaptureSession(new SessionConfig(1, outputs, null, direct, callback));
        assertEquals("createConstrainedHighSpeedCaptureSession", device.lastCall);
        assertEquals(List.of(surface), device.surfaces);
        // An input configuration wins over the type.
        InputConfiguration input = new InputConfiguration(640, 480, ImageFormat.YUV_420_888);
        bridge.createCaptureSession(new SessionConfig(1, outputs, new InputConfig(input), direct, callback));
        assertEquals("createReprocessableCaptureSessionByConfigurations", device.lastCall);
        assertSame(input, device.inputConfiguration);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, configured.size());
        assertSame(device, configured.get(0).getDevice());

        IllegalArgumentException noOutputs = assertThrows(IllegalArgumentException.class,
                () -> bridge.createCaptureSession(new SessionConfig(0, null, null, null, callback)));
        assertEquals("Invalid output configurations", noOutputs.getMessage());
        IllegalArgumentException noExecutor = assertThrows(IllegalArgumentException.class,
                () -> bridge.createCaptureSession(new SessionConfig(0, outputs, null, null, callback)));
        assertEquals("Invalid executor", noExecutor.getMessage());
    }

    @Test
    public void h3CaptureBurst2AndSetRepeatingRequest2ReportThroughTheExecutor() throws Exception {
        CameraDevice camera = open(new HostBridge(context, new ManagerCallbacks(main)), direct);
        CaptureRequest first = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).build();
        CaptureRequest second = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).build();
        StubCaptureSession session = new StubCaptureSession(camera);
        HostBridge bridge = new HostBridge(session, new SessionHandler(main));
        List<String> seen = new ArrayList<>();
        CameraCaptureSession.CaptureCallback callback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureStarted(CameraCaptureSession s, CaptureRequest request, long timestamp, long frame) {
                seen.add("started " + frame + (request == first ? " first" : " second"));
            }

            @Override
            public void onCaptureSequenceCompleted(CameraCaptureSession s, int sequenceId, long frame) {
                seen.add("sequence " + sequenceId + " ends at " + frame);
            }
        };

        int burst = bridge.captureBurst2(new ArrayList<>(List.of(first, second)), direct,
                new CaptureCallbackWrapper(direct, callback));
        int repeating = bridge.setRepeatingRequest2(first, direct, callback);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, burst);
        assertEquals(2, repeating);
        assertEquals(List.of(first, second), session.captured);
        assertSame(first, session.repeating);
        assertEquals(List.of("started 1 first", "started 2 second", "sequence 1 ends at 2", "started 3 first"), seen);
    }

    @Test
    public void h4GetCameraCharacteristics2ReturnsTheManagersCharacteristics() throws Exception {
        HostBridge bridge = new HostBridge(context, new ManagerCallbacks(main));
        assertSame(characteristics, bridge.getCameraCharacteristics2("0"));
    }

    @Test
    public void h5AvailabilityCallbacksStopOnceUnregistered() {
        ManagerCallbacks callbacks = new ManagerCallbacks(main);
        HostBridge bridge = new HostBridge(context, callbacks);
        List<String> seen = new ArrayList<>();
        CameraManager.AvailabilityCallback listener = new CameraManager.AvailabilityCallback() {
            @Override
            public void onCameraAvailable(String cameraId) {
                seen.add("+" + cameraId);
            }

            @Override
            public void onCameraUnavailable(String cameraId) {
                seen.add("-" + cameraId);
            }
        };
        // Registering twice keeps one wrapper, so each event arrives once.
        bridge.registerAvailabilityCallback2(direct, listener);
        bridge.registerAvailabilityCallback2(direct, listener);
        AvailabilityCallbackWrapper wrapper = callbacks.callbacks.get(listener);
        assertEquals(1, callbacks.callbacks.size());
        shadowOf(cameraManager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(cameraManager).removeCamera("1");
        assertEquals(List.of("+1", "-1"), seen);

        bridge.unregisterAvailabilityCallback2(listener);
        assertTrue(wrapper.disabled);
        assertTrue(callbacks.callbacks.isEmpty());
        shadowOf(cameraManager).addCamera("2", ShadowCameraCharacteristics.newCameraCharacteristics());
        wrapper.onCameraAvailable("2");
        assertEquals(List.of("+1", "-1"), seen);
    }

    private static void postFrame(ImageReader reader) {
        Surface surface = reader.getSurface();
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
    }

    @Test
    public void h6AcquireImageCountsTakenImagesUpToTheReadersMaximum() throws Exception {
        IllegalStateException noReader = assertThrows(IllegalStateException.class,
                () -> new HostBridge(7, null, null).getAvailableImageCount());
        assertEquals("The ImageReader is not initialized.", noReader.getMessage());

        ImageReaderProxy proxy = new ImageReaderProxy(ImageReader.newInstance(16, 16, PixelFormat.RGBA_8888, 2));
        HostBridge bridge = new HostBridge(7, proxy, null);
        RuntimeException[] offMain = new RuntimeException[1];
        Thread worker = new Thread(() -> {
            try {
                bridge.getAvailableImageCount();
            } catch (RuntimeException e) {
                offMain[0] = e;
            }
        });
        worker.start();
        worker.join();
        assertTrue(offMain[0] instanceof IllegalStateException);

        assertEquals(2, bridge.getAvailableImageCount());
        // No frame yet: nothing is taken, nothing counted.
        bridge.acquireImage();
        assertEquals(2, bridge.getAvailableImageCount());
        postFrame(proxy.reader);
        postFrame(proxy.reader);
        bridge.acquireImage();
        assertEquals(1, bridge.getAvailableImageCount());
        bridge.acquireImage();
        assertEquals(0, bridge.getAvailableImageCount());
        assertEquals(2, proxy.acquiredCount);
        IllegalStateException tooMany = assertThrows(IllegalStateException.class, bridge::acquireImage);
        assertEquals("Too many acquire images. Close image to be able to process next.", tooMany.getMessage());
    }

    @Test
    public void h7SurfaceFutureCallbacksByKind() {
        // Kind 0 releases the surface and its texture on success and never expects a failure.
        boolean[] textureReleased = new boolean[1];
        SurfaceTexture texture = new SurfaceTexture(0) {
            @Override
            public void release() {
                textureReleased[0] = true;
                super.release();
            }
        };
        Surface surface = new Surface(texture);
        HostBridge release = new HostBridge(0, surface, texture);
        release.onSuccess(null);
        assertFalse(surface.isValid());
        assertTrue(textureReleased[0]);
        assertThrows(IllegalStateException.class, () -> release.onFailure(new RuntimeException()));

        // Kind 17 completes the completer once; a cancellation cancels the future instead.
        HostBridge complete = new HostBridge(17, new Completer(), new FutureTask<Void>(() -> null));
        complete.onSuccess(null);
        assertThrows(IllegalStateException.class, () -> complete.onSuccess(null));
        FutureTask<Void> future = new FutureTask<>(() -> null);
        HostBridge cancel = new HostBridge(17, new Completer(), future);
        cancel.onFailure(new RequestCancelledException("cancelled"));
        assertTrue(future.isCancelled());
        cancel.onFailure(new RuntimeException("other"));
        assertThrows(IllegalStateException.class, () -> cancel.onFailure(new RuntimeException("other")));

        // Any other kind reports the surface: code 0 on success, 1 on cancellation, and throws otherwise.
        List<SurfaceResult> results = new ArrayList<>();
        HostBridge report = new HostBridge(9, surface, (Consumer<SurfaceResult>) results::add);
        report.onSuccess(null);
        report.onFailure(new RequestCancelledException("cancelled"));
        assertEquals(2, results.size());
        assertEquals(0, results.get(0).code);
        assertEquals(1, results.get(1).code);
        assertSame(surface, results.get(1).surface);
        IllegalStateException other = assertThrows(IllegalStateException.class,
                () -> report.onFailure(new RuntimeException("boom")));
        assertTrue(other.getMessage().startsWith("Camera surface session should only fail with request cancellation."));
    }
}
