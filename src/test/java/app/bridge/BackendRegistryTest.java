package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GetBackendFactory reads the manifest's "backend:" metadata. */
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

        // A class that cannot be instantiated gives null.
        registry.secondary = Map.of("missing", "no.such.Factory");
        assertNull(registry.getBackendFactory("missing"));
    }
}
