package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: getBackendFactory reads the "backend:" metadata of the manifest's TransportBackendDiscovery. */
@RunWith(RobolectricTestRunner.class)
public class BackendRegistryTest {
    @Test
    public void namesFromManifestGiveFactories() {
        HostBridge registry = new HostBridge(RuntimeEnvironment.getApplication(), 0);
        assertEquals(CctBackendFactory.class, registry.getBackendFactory("cct").getClass());
        Map backends = (Map) registry.secondary;
        assertEquals(Map.of("cct", CctBackendFactory.class.getName()), backends);
        assertNull(registry.getBackendFactory("unknown"));
        // The map is built on the first call only.
        assertSame(backends, registry.secondary);
    }

    @Test
    public void failedInstantiationGivesNull() {
        HostBridge registry = new HostBridge(RuntimeEnvironment.getApplication(), 0);
        Map<String, String> backends = new HashMap<>();
        backends.put("missing", "no.such.Factory");
        backends.put("noDefault", NoDefaultConstructor.class.getName());
        registry.secondary = backends;
        assertNull(registry.getBackendFactory("missing"));
        assertNull(registry.getBackendFactory("noDefault"));
    }

    static class NoDefaultConstructor extends CctBackendFactory {
        NoDefaultConstructor(int unused) {
        }
    }
}
