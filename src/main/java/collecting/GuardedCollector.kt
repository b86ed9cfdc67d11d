package collecting

import streams.ValueCollector
import kotlin.coroutines.CoroutineContext

/**
 * Passes emits on to collector until release. A stream's block may keep its collector past its
 * end; an emit after release fails instead of reaching a collector that is no longer collecting.
 */
class GuardedCollector(
  @JvmField val collector: ValueCollector,
  @JvmField val context: CoroutineContext
) : ValueCollector {

  @Volatile
  private var released = false

  override suspend fun emit(value: Any?) {
    check(!released) { "Emit after the stream has finished" }
    collector.emit(value)
  }

  fun release() {
    released = true
  }
}
