package storage

import streams.ValueStream

/** A stored value that changes only through update. */
interface KeyValueStore {
  /** Replaces the value with transform's result and returns the new value. */
  suspend fun update(transform: suspend (Any?) -> Any?): Any?

  /** The stored value as a stream. */
  fun getData(): ValueStream
}
