package pool

import android.util.LongSparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

@RunWith(DeviceRunner::class)
class PoolTest {
    @Test
    fun poolHandsBackTheLastReleasedFirstAndDropsWhenFull() {
        val pool = SynchronizedPool<StringBuilder>(2)
        val a = StringBuilder("a")
        val b = StringBuilder("b")
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertFalse(pool.release(StringBuilder("c")))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test(expected = IllegalStateException::class)
    fun releasingAPooledInstanceTwiceThrows() {
        val pool = SimplePool<Any>(2)
        val x = Any()
        pool.release(x)
        pool.release(x)
    }

    @Test
    fun keyIteratorWalksTheKeysInIndexOrder() {
        val array = LongSparseArray<String>()
        array.put(30L, "c")
        array.put(10L, "a")
        array.put(20L, "b")
        assertEquals(listOf(10L, 20L, 30L), array.keyIterator().asSequence().toList())
    }
}
