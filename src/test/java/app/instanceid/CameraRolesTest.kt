package app.instanceid

import android.os.Handler
import android.os.Looper
import bundles.MultiHolder
import camerastub.StubCaptureSession
import capture.SessionCompatApi28
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quirks.CaptureQuirk
import quirks.SurfaceQuirk
import surface.SurfaceOutputHandle
import surface.SurfaceProcessorCore

@RunWith(RobolectricTestRunner::class)
class CameraRolesTest {

  /** Kind 28 takes the capture quirk's value, kind 29 the device's surface quirk (none here). */
  @Test
  fun quirkLookupsAndSessionWrapping() {
    assertEquals("quirk", TypedDelegate(QuirkLookup(listOf(SurfaceQuirk(), CaptureQuirk("quirk")))).delegate)
    assertNull(TypedDelegate(QuirkLookup(listOf(SurfaceQuirk()))).delegate)
    assertNull(TypedDelegate(29).delegate)
    // From API 28 a session is wrapped directly.
    val session = StubCaptureSession(null)
    assertSame(session, (TypedDelegate(session, Handler(Looper.getMainLooper())).delegate as SessionCompatApi28).session)
  }

  /** Kind 12 hands a surface output to its processor, or closes it once the processor is released. */
  @Test
  fun surfaceOutputReachesProcessorUntilReleased() {
    val queue = ArrayList<Runnable>()
    val processor = SurfaceProcessorCore { queue.add(it) }
    val node = TypedDelegate(12, MultiHolder(null, processor, null, 12))
    val closed = ArrayList<SurfaceOutputHandle>()
    val outputs = List(3) { object : SurfaceOutputHandle { override fun close() { closed.add(this) } } }

    node.onSuccess(outputs[0])
    queue.removeAt(0).run()
    // Released while queued: closed when the queue gets to it.
    node.onSuccess(outputs[1])
    processor.released.set(true)
    queue.removeAt(0).run()
    // Released before: closed at once, nothing queued.
    node.onSuccess(outputs[2])
    assertTrue(queue.isEmpty())
    assertEquals(listOf(outputs[1], outputs[2]), closed)
    assertEquals(listOf(outputs[0]), processor.outputs)
    // A failed upstream is only logged.
    node.onFailure(IllegalStateException("no surface"))
  }
}
