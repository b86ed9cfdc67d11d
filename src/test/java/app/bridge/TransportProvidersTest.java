/*
 * Tests HostBridge as a provider. Kind 5 builds a CreationContext from the context given by its
 * first provider and the holder given by its second. Kind 4 builds a new WorkScheduler on each
 * get(), from the store provider and the scheduler provider, with fresh clocks.
 * HostBridge(context, 27) holds a TelemetryClient and a counter.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiclient.TelemetryClient;
import holder.ValueHolder;
import inject.Provider;
import scheduling.EventStore;
import scheduling.WorkScheduler;
import transport.CreationContext;
import wiring.InstanceFactory;

/** HostBridge.get() for kind 5 and another kind; HostBridge(context, 27). */
@RunWith(RobolectricTestRunner.class)
public class TransportProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void kind5GivesCreationContextOtherKindsAFreshWorkScheduler() {
        ValueHolder holder = new ValueHolder();
        // Both arguments are providers, and get() reads each one, so the result holds the very
        // context and holder.
        CreationContext created = (CreationContext) new HostBridge(5, new InstanceFactory(context), (Provider) () -> holder).get();
        assertSame(context, created.context);
        assertSame(holder, created.holder);

        EventStore store = new EventStore();
        Provider schedulerProvider = () -> "scheduler";
        HostBridge schedulers = new HostBridge(4, (Provider) () -> store, schedulerProvider);
        WorkScheduler first = (WorkScheduler) schedulers.get();
        WorkScheduler second = (WorkScheduler) schedulers.get();
        assertSame(store, first.eventStore);
        // The scheduler provider itself is kept; the test never reads its value.
        assertSame(schedulerProvider, first.schedulerProvider);
        // Each call builds its own clocks.
        assertNotSame(first.eventClock, second.eventClock);
    }

    @Test
    public void kind27HoldsTelemetryClientAndCounter() {
        HostBridge bridge = new HostBridge(context, 27);
        // The counter starts at -1, and the client's options name is "mlkit:vision".
        assertEquals(-1L, ((AtomicLong) bridge.secondary).get());
        TelemetryClient client = (TelemetryClient) bridge.primary;
        assertSame(context, client.context);
        assertEquals("mlkit:vision", client.options.name);
    }
}
