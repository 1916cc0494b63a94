package app.expr

import app.expr.list.IndexPathEvaluator
import app.expr.list.ThresholdFilterEvaluator
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonLogicTest {

    private val data = mapOf("person" to mapOf("name" to "Sam", "middle" to ""))

    /** A dotted path reads into maps and lists; a path that finds nothing gives the expression's fallback. */
    @Test
    fun pathsReadMapsAndListsAndFallBack() {
        assertEquals("Sam", IndexPathEvaluator.evaluate("person.name", data))
        assertEquals("b", IndexPathEvaluator.evaluate("0.1", listOf(listOf("a", "b"), "c")))
        assertEquals("unknown", IndexPathEvaluator.evaluate(listOf("person.age", "unknown"), data))
    }

    /** The threshold filter gives the unresolved paths only while fewer paths than the allowed number resolve. */
    @Test
    fun thresholdFilterKeepsTheMissingOnlyUnderTheAllowedCount() {
        val paths = listOf("person.name", "person.middle", "person.age")
        assertEquals(listOf("person.middle", "person.age"), ThresholdFilterEvaluator.evaluate(listOf(2, paths), data))
        assertEquals(emptyList<Any>(), ThresholdFilterEvaluator.evaluate(listOf(1, paths), data))
    }
}
