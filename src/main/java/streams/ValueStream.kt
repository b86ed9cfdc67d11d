package streams

/** A cold stream: each execute runs it again and sends its values to the collector. */
interface ValueStream {
  suspend fun execute(collector: ValueCollector)
}
