/*
 * Checks the file-based lock given by HostBridge.acquire. While one lock is held, another acquire
 * on the same context returns null. releaseLock invalidates the FileLock kept in secondary and
 * closes the FileChannel kept in primary, and after that the lock can be acquired again.
 */
package app.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HostBridge.acquire and releaseLock. */
@RunWith(RobolectricTestRunner.class)
public class CrossProcessLockTest {
    @Test
    public void lockIsExclusiveUntilReleased() {
        Context context = RuntimeEnvironment.getApplication();
        HostBridge lock = HostBridge.acquire(context);
        assertNotNull(lock);
        // While held, a second acquire fails and gives null instead of throwing.
        assertNull(HostBridge.acquire(context));

        lock.releaseLock();
        assertFalse(((FileLock) lock.secondary).isValid());
        assertFalse(((FileChannel) lock.primary).isOpen());
        // Acquiring once more succeeds after release; it is released at once so no lock stays
        // held.
        HostBridge.acquire(context).releaseLock();
    }
}
