/*
 * Tests HostBridge kind 9's accept, which registers a location listener with LocationService and
 * completes the given TaskCompletion. When the client's features include
 * "location_updates_with_callback" at version 1, registration goes out as transaction 88. Each
 * registration then gives a new object that replaces the old one on the service and in the
 * client's listener map. Otherwise transaction 59 is used, and a ListenerTransport is reused for
 * the same key and re-pointed at the new holder. A null request completes the task exceptionally
 * on either path.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.stubs.LocationService;
import common.Feature;
import listeners.ListenerHolder;
import location.ListenerTransport;
import location.LocationUpdateRequest;
import remote.ListenerKey;
import tasks.ListenerSource;
import tasks.TaskCompletion;

/** HostBridge.accept registers location updates with the (stand-in) location service. */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesTest {
    private final LocationService service = new LocationService();
    private final Object listener = new Object();
    /**
     * The service stores registrations under this string: the type name, "@", and the listener's
     * identity hash.
     */
    private final String listenerId = "LocationCallback@" + System.identityHashCode(listener);
    private final LocationRequest request = new LocationRequest();

    /**
     * Each call builds a fresh TaskCompletion and a kind 9 bridge over the holder and request,
     * calls accept, and returns the completion for task checks.
     */
    private TaskCompletion register(LocationUpdateRequest client, ListenerHolder holder, LocationRequest request) {
        TaskCompletion completion = new TaskCompletion();
        new HostBridge(9, new ListenerSource(holder), request).accept(client, completion);
        return completion;
    }

    /**
     * Every holder wraps the same listener. Lookups with the first holder's key still find later
     * registrations, so keys match by listener and type name.
     */
    private ListenerHolder holder() {
        return new ListenerHolder(listener, new ListenerKey(listener, "LocationCallback"));
    }

    @Test
    public void callbackFeatureRegistersThrough88() {
        LocationUpdateRequest client = new LocationUpdateRequest(service,
                new Feature[] {new Feature("other", 5), new Feature("location_updates_with_callback", 1)});
        ListenerHolder firstHolder = holder();
        TaskCompletion completion = register(client, firstHolder, request);
        // Exactly one transaction, 88, reached the service.
        assertEquals(List.of(88), service.transactions);
        Object first = service.registrations.get(listenerId);
        assertSame(first, client.listeners.get(firstHolder.listenerKey));
        assertTrue(completion.task.isDone());
        // On success the task completes with null.
        assertNull(completion.task.join());

        // A new transport replaces the previous one on the service.
        register(client, holder(), request);
        Object second = service.registrations.get(listenerId);
        assertNotSame(first, second);
        assertSame(second, client.listeners.get(firstHolder.listenerKey));

        // A rejected registration fails the task.
        assertTrue(register(client, holder(), null).task.isCompletedExceptionally());
    }

    @Test
    public void withoutCallbackFeatureReusesTransportThrough59() {
        LocationUpdateRequest client = new LocationUpdateRequest(service, null);
        ListenerHolder firstHolder = holder();
        TaskCompletion completion = register(client, firstHolder, request);
        ListenerTransport transport = (ListenerTransport) service.registrations.get(listenerId);
        assertTrue(completion.task.isDone());
        assertFalse(completion.task.isCompletedExceptionally());

        // The same key reuses the transport, re-pointed at the new holder.
        ListenerHolder secondHolder = holder();
        register(client, secondHolder, request);
        assertSame(transport, service.registrations.get(listenerId));
        assertSame(secondHolder, transport.source.holder);
        // Re-pointing the transport clears the listener of the holder it left.
        assertNull(firstHolder.listener);

        // A callback feature below version 1 still takes the transport path.
        register(new LocationUpdateRequest(service, new Feature[] {new Feature("location_updates_with_callback", 0)}),
                holder(), request);
        // Three registrations, each sent as 59; the failing one follows this check.
        assertEquals(List.of(59, 59, 59), service.transactions);
        assertTrue(register(client, holder(), null).task.isCompletedExceptionally());
    }
}
