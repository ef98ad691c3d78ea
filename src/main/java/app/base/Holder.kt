package app.base

/**
 * Holds the setup of a screen or service from its start until it closes, so that a screen made again
 * (after a configuration change) gets the same one.
 */
class Holder<T : Any>(private val create: () -> T) {
    private var value: T? = null

    fun start() {
        if (value == null) value = create()
    }

    suspend fun load(): T? {
        start()
        return value
    }

    /** Drops the setup; the next start or load makes a new one. */
    fun reset() {
        value = null
    }

    fun close() = reset()
}
