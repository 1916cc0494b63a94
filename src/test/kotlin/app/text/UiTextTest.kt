/*
 * Checks that values from resource(id, args...) are equal, with equal hash codes, exactly when
 * both the id and the argument list match, including the case with no arguments.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class UiTextTest {

    @Test
    fun resourcesWithEqualArgumentsAreEqual() {
        assertEquals(resource(7, "a", 1), resource(7, "a", 1))
        assertEquals(resource(7, "a", 1).hashCode(), resource(7, "a", 1).hashCode())
        assertEquals(resource(7), resource(7))
    }

    @Test
    fun resourcesDifferingInIdOrArgumentsAreNotEqual() {
        assertNotEquals(resource(7, "a"), resource(7, "b"))
        assertNotEquals(resource(7), resource(8))
    }
}
