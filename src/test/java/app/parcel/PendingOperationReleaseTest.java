/*
 * Checks that release on one of a Client's two PendingOperations clears that operation's result
 * and removes it from the client's pending list, leaving the other operation and its result in
 * place.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import common.ConnectionResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Release clears the result and leaves the client's pending list. */
@RunWith(RobolectricTestRunner.class)
public class PendingOperationReleaseTest {

    /**
     * It answers ready and ignores results, so the only behaviour under test is the base class's
     * release.
     */
    private static final class Operation extends PendingOperation {
        Operation(Client client, int requestId) {
            super(client, requestId, null);
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void setResult(ConnectionResult connectionResult) {
        }
    }

    @Test
    public void releaseRemovesOnlyItself() {
        Client client = new Client();
        Operation first = new Operation(client, 1);
        Operation second = new Operation(client, 2);
        client.pending.add(first);
        client.pending.add(second);

        first.release();

        assertNull(first.result);
        // second is never released and its result reads TRUE, so first.release left it alone.
        assertEquals(Boolean.TRUE, second.result);
        assertEquals(Collections.singletonList(second), client.pending);
    }
}
