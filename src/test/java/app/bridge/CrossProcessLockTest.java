package app.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** I2: HostBridge.acquire and releaseLock. */
@RunWith(RobolectricTestRunner.class)
public class CrossProcessLockTest {
    @Test
    public void lockIsExclusiveUntilReleased() {
        Context context = RuntimeEnvironment.getApplication();
        HostBridge lock = HostBridge.acquire(context);
        assertNotNull(lock);
        assertTrue(new File(context.getFilesDir(), "generatefid.lock").exists());
        assertTrue(((FileLock) lock.secondary).isValid());
        // While held, a second acquire fails and gives null instead of throwing.
        assertNull(HostBridge.acquire(context));

        lock.releaseLock();
        assertFalse(((FileLock) lock.secondary).isValid());
        assertFalse(((FileChannel) lock.primary).isOpen());
        HostBridge again = HostBridge.acquire(context);
        assertNotNull(again);
        again.releaseLock();
    }
}
