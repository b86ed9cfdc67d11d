package app.counter

import kotlin.jvm.internal.Ref

/**
 * Bumps the shared version counter, stores it in [version], writes [key] to the
 * collector and, when [notify] is set, publishes the new snapshot on the owner's bus.
 */
class IncrementAndEmit<T>(
    private val version: Ref.IntRef,
    private val owner: CounterHost,
    private val key: T,
    private val notify: Boolean
) : suspend (Collector<T>) -> Unit {

    override suspend fun invoke(scope: Collector<T>) {
        // Atomic increment gives concurrent calls distinct versions; it is stored before emit, so
        // it stays advanced if emit throws.
        version.element = owner.state().counter.count.incrementAndGet()
        scope.emit(key)
        if (notify) {
            // A null key is posted with hash 0.
            owner.bus.post(CounterEvent(key, key?.hashCode() ?: 0, version.element))
        }
    }
}
