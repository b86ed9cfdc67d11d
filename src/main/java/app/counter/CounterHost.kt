package app.counter

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** Owns the shared version counter and the bus its snapshots go out on. */
class CounterHost {
    private val state = CounterState(Counter(AtomicInteger()))
    val bus = CounterBus()

    fun state(): CounterState = state
}

class CounterState(val counter: Counter)

/** [count] is shared by every caller of the host. */
class Counter(val count: AtomicInteger)

/** Hands each posted event to every subscribed listener, in subscription order. */
class CounterBus {
    private val listeners = CopyOnWriteArrayList<(CounterEvent) -> Unit>()

    fun subscribe(listener: (CounterEvent) -> Unit) {
        listeners.add(listener)
    }

    fun post(event: CounterEvent) {
        listeners.forEach { it(event) }
    }
}
