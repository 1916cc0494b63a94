/*
 * Pins down OrderedPersistentSet's contract. Each add or remove returns a set in insertion order
 * and leaves the earlier versions unchanged. An add of a present element, or a remove of a missing
 * one, returns the very same instance.
 */
package app.persistentset

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class OrderedPersistentSetTest {
    @Test
    fun keepsInsertionOrderAcrossRemovalsAndLeavesEarlierVersionsUnchanged() {
        val abc = OrderedPersistentSet.empty<String>().add("a").add("b").add("c")
        val ac = abc.remove("b")
        assertEquals(listOf("a", "b", "c"), abc.toList())
        assertEquals(listOf("a", "c"), ac.toList())
        // Removing "a" and then adding "d" gives c, d, so a new element goes after the ones kept
        // from before.
        assertEquals(listOf("c", "d"), ac.remove("a").add("d").toList())
        assertFalse("b" in ac)
    }

    @Test
    fun addingAPresentElementOrRemovingAMissingOneGivesTheSameSet() {
        val set = OrderedPersistentSet.empty<Int>().add(1).add(2)
        // assertSame checks identity, not equality: a no-op must not allocate a new set.
        assertSame(set, set.add(1))
        assertSame(set, set.remove(3))
    }

    @Test
    fun removingTheOnlyElementGivesAnEmptySetThatTakesNewElements() {
        val empty = OrderedPersistentSet.empty<String>().add("x").remove("x")
        assertEquals(0, empty.size)
        assertEquals(listOf("y", "z"), empty.add("y").add("z").toList())
    }
}
