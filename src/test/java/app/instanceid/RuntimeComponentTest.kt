/*
 * Tests TypedDelegate as a factory: over a context it builds a component whose providers share one
 * event store and one backend registry, and over ScanOptions it creates an event.
 */
package app.instanceid

import app.bridge.HostBridge
import bundles.MultiHolder
import com.google.android.datatransport.cct.CctBackendFactory
import events.UploaderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheduling.EventStore
import scheduling.WorkScheduler
import shared.ModuleType
import shared.ScanOptions

@RunWith(RobolectricTestRunner::class)
class RuntimeComponentTest {

  /** buildComponent wires providers around the context; a null context fails. */
  @Test
  fun buildComponentWiresProviders() {
    val context = RuntimeEnvironment.getApplication()
    val component = TypedDelegate(0, context).buildComponent()

    assertSame(context, component.applicationContext.get())
    val registry = component.backendRegistry.get() as HostBridge
    assertEquals(CctBackendFactory::class.java, registry.getBackendFactory("cct")!!.javaClass)
    val store = component.eventStore.get() as EventStore
    // Two gets give one store, so the provider keeps a single instance.
    assertSame(store, component.eventStore.get())

    val runtime = component.runtime.get() as MultiHolder
    val uploader = runtime.first as UploaderFactory
    // The uploader holds the component's registry provider itself.
    assertSame(component.backendRegistry, uploader.backendRegistry)
    // The scheduler reaches the same store that the component provides.
    assertSame(store, (uploader.scheduler.get() as WorkScheduler).eventStore)

    // The missing context is reported when buildComponent runs, not when the delegate is made.
    val error = assertThrows(IllegalStateException::class.java) { TypedDelegate(0, null).buildComponent() }
    assertEquals("android.content.Context must be set", error.message)
  }

  /** createEvent carries the options and the unbundled module type. */
  @Test
  fun createEventCarriesOptions() {
    val options = ScanOptions()
    val event = TypedDelegate(0, options).createEvent()
    assertEquals(0, event.type)
    assertEquals(ModuleType.TYPE_THIN, event.builder.moduleType)
    // The given options object itself, not a copy, is held three levels down.
    assertSame(options, event.builder.options.holder.value)
  }
}
