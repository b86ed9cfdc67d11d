package app.parcel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import app.stubs.BarcodeDetectorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job B4: initDetector sends the options to the detector service and wraps the binder it returns. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeDetectorProxyTest {

    @Test
    public void initDetectorSendsOptionsAndWrapsTheDetector() throws Exception {
        BarcodeDetectorProxy proxy = new BarcodeDetectorProxy(new BarcodeDetectorService(), BarcodeDetectorService.DESCRIPTOR, 0);
        BarcodeDetectorOptions options = new BarcodeDetectorOptions();
        options.format = 256;
        options.inverted = true;
        Binder wrapper = new Binder();

        BarcodeDetectorStub stub = proxy.initDetector(wrapper, options);

        BarcodeDetectorService.Detector detector = (BarcodeDetectorService.Detector) stub.asBinder();
        assertEquals(256, detector.format);
        assertTrue(detector.inverted);
        assertSame(wrapper, detector.objectWrapper);
        // The service answers no detector here, and the proxy gives null rather than a wrapper.
        assertNull(proxy.initDetector(null, options));
    }
}
