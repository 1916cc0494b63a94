package lifecycle.closeable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A view model's scope and resources end together when it is cleared. */
class CloseableStoreTest {
    private val closed = mutableListOf<String>()
    private fun resource(name: String) = AutoCloseable { closed += name }

    @Test
    fun clearCancelsTheScopeAndClosesEachResourceOnce() {
        val job = Job()
        val store = CloseableStore(CoroutineScope(job), resource("a"))
        store.addCloseable(resource("b"))

        store.clear()
        store.clear()

        assertFalse(job.isActive)
        assertEquals(listOf("a", "b"), closed)
    }

    @Test
    fun replacedOrLateResourcesAreClosedAtOnce() {
        val store = CloseableStore()
        store.putCloseable("k", resource("old"))
        store.putCloseable("k", resource("new"))
        assertEquals(listOf("old"), closed)

        store.clear()
        store.addCloseable(resource("late"))

        assertEquals(listOf("old", "new", "late"), closed)
    }
}
