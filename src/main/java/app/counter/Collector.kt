package app.counter

/** Receives the values a flow-like producer emits. */
interface Collector<T> {
    suspend fun emit(value: T)
}
