/*
 * Tests FlowHelpers.first on an empty flow and firstMatching with a filter, each run with
 * runBlocking.
 */
package app.flow

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowHelpersTest {

    @Test
    fun firstOfAnEmptyFlowCarriesTheCallSite() {
        // runCatching turns the thrown failure into a value, so its type and its suppressed list
        // can be checked.
        val failure = runCatching { runBlocking { FlowHelpers.first(emptyFlow<Int>()) } }.exceptionOrNull()
        assertTrue(failure is NoSuchElementException)
        assertEquals(1, failure!!.suppressed.size)
    }

    @Test
    fun firstMatchingSkipsValuesThatDoNotMatch() {
        // With 1, 2, 3, 4 and an even test, 1 is skipped and 2 is returned ahead of 4.
        val value = runBlocking { FlowHelpers.firstMatching(flowOf(1, 2, 3, 4)) { it % 2 == 0 } }
        assertEquals(2, value)
    }
}
