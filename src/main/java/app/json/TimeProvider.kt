package app.json

/** The clock the chat layer reads. */
object TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}

/** A copy of the list taken while holding its lock. */
fun <T> MutableList<T>.snapshot(): List<T> = synchronized(this) { toList() }
