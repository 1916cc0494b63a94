package option

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test

class OptionTest {

    /** Null becomes None; a value becomes Some, equal to another Some of an equal value. */
    @Test
    fun nullIsNoneAndValuesCompareByContent() {
        assertSame(None, (null as String?).toOption())
        assertEquals(Some("a"), "a".toOption())
        assertEquals(Some("a").hashCode(), "a".toOption().hashCode())
        assertNotEquals(Some("a"), Some("b"))
    }
}
