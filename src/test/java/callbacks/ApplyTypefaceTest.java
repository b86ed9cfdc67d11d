/*
 * Checks that a HostBridge built from a CallbackAdapter and an executor delivers TypefaceResults
 * to a FontsContract callback. Result code 0 calls onTypefaceRetrieved with the typeface, and a
 * failure code calls onTypefaceRequestFailed with that code. Both results arrive in the order they
 * were applied.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.provider.FontsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.HostBridge;
import fonts.TypefaceResult;

@RunWith(RobolectricTestRunner.class)
public class ApplyTypefaceTest {

    /** Result 0 hands the typeface to the font callback on the task queue, any other result its code. */
    @Test
    public void applyTypefaceDeliversTypefaceOrFailureOnTheQueue() {
        List<Object> delivered = new ArrayList<>();
        FontsContract.FontRequestCallback callback = new FontsContract.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                delivered.add(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                delivered.add(reason);
            }
        };
        // Posts to the main looper's Handler; under Robolectric's paused looper nothing runs until
        // idle is called, which is why delivered is still empty after both applyTypeface calls.
        Executor queue = new Handler(Looper.getMainLooper())::post;
        HostBridge bridge = new HostBridge(0, new CallbackAdapter(0, callback), queue);

        bridge.applyTypeface(new TypefaceResult(0, Typeface.MONOSPACE));
        bridge.applyTypeface(new TypefaceResult(FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND, null));
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Typeface.MONOSPACE, FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND), delivered);
    }
}
