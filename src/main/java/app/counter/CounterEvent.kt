package app.counter

/** The snapshot posted after an emit: the key, its hash (0 for null) and the new version. */
data class CounterEvent(val key: Any?, val hash: Int, val version: Int)
