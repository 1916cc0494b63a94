/*
 * Fixed-capacity object pool kept as a stack in an array: release pushes at index size, acquire
 * pops the top, so the last released instance is acquired first.
 */
package pool

public open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private val pool: Array<Any?>

    /**
     * Slots 0 until size hold pooled instances; the rest are null.
     */
    private var size = 0

    init {
        if (maxPoolSize <= 0) {
            throw java.lang.IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * Compares by identity, so an equal but distinct object does not count as pooled.
     */
    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw java.lang.IllegalStateException("Already in the pool!")
        }
        // When full, for example two pooled with max two, the instance is not stored and false is
        // returned.
        if (size < pool.size) {
            pool[size] = instance
            ++size
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference to the handed-out instance.
            pool[lastPooledIndex] = null
            --size
            return instance
        }
        return null
    }
}
