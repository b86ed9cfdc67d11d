package prefs

import kotlin.coroutines.Continuation

/**
 * Wraps a suspend transform as one step of an update. completion and label are the caller's
 * continuation and resume point; a fresh step is made with null and 0.
 */
class TransformStep(
  @JvmField val transform: suspend (Any?) -> Any?,
  @JvmField val completion: Continuation<Any?>?,
  @JvmField val label: Int
) : suspend (Any?) -> Any? {

  override suspend fun invoke(value: Any?): Any? {
    return transform(value)
  }
}
