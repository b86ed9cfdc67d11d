/*
 * Checks that IncrementAndEmit raises the shared version before emitting its key to the collector.
 * A CounterEvent is posted on the host's bus only when the flag is true and the emit succeeded.
 */
package app.counter

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** IncrementAndEmit bumps the shared version, emits the key and posts the snapshot. */
class IncrementAndEmitTest {
    /**
     * Records each emitted value, or throws failWith before recording when one is given.
     */
    private class ListCollector<T>(private val failWith: Exception? = null) : Collector<T> {
        val values = mutableListOf<T>()

        override suspend fun emit(value: T) {
            failWith?.let { throw it }
            values += value
        }
    }

    @Test
    fun incrementsEmitsAndPostsWhenAsked() = runBlocking {
        val host = CounterHost()
        val posted = mutableListOf<CounterEvent>()
        host.bus.subscribe { posted += it }
        // Shared by all calls; starts at 0 and is raised once per invoke.
        val version = Ref.IntRef()
        val collector = ListCollector<String?>()

        IncrementAndEmit<String?>(version, host, "k", true).invoke(collector)
        IncrementAndEmit<String?>(version, host, "quiet", false).invoke(collector)
        IncrementAndEmit<String?>(version, host, null, true).invoke(collector)

        assertEquals(listOf("k", "quiet", null), collector.values)
        // An event is key, key hash (0 for null) and version. "k" is posted at version 1; "quiet"
        // bumps the version to 2 without posting; null is posted at 3.
        assertEquals(listOf(CounterEvent("k", "k".hashCode(), 1), CounterEvent(null, 0, 3)), posted)

        // A failing emit leaves the version advanced and posts nothing.
        val failure = IllegalStateException("collector closed")
        val thrown = assertThrows(IllegalStateException::class.java) {
            runBlocking { IncrementAndEmit<String?>(version, host, "k", true).invoke(ListCollector(failure)) }
        }
        assertEquals(failure, thrown)
        // 3 + 1 = 4: the version rose before the emit threw.
        assertEquals(4, version.element)
        assertEquals(2, posted.size)
    }
}
