/*
 * Checks the table-driven GF(2^128), GF(2^256) and GF(2^512) multipliers against a bit-by-bit
 * reference product. check draws 20 key and value pairs from a Random seeded with the word count,
 * so every run uses the same inputs. For each pair it calls precompute with the key and then
 * multiply, which overwrites its argument with the product.
 */
package galois.field

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import java.util.Random

class TableMultiplierTest {
    /** Plain shift-and-add product in GF(2^n), n = 64·words, reduced by x^n = low (low < 2^64). */
    private fun shiftAndAdd(a: LongArray, b: LongArray, low: Long): LongArray {
        val words = a.size
        val acc = LongArray(words)
        // Goes through b from its highest bit to its lowest: each step doubles acc and then adds a
        // if the bit is set, so after the last bit acc equals a·b.
        for (bit in words * 64 - 1 downTo 0) {
            // acc = x·acc
            val carry = acc[words - 1] ushr 63
            for (w in words - 1 downTo 1) acc[w] = (acc[w] shl 1) or (acc[w - 1] ushr 63)
            acc[0] = acc[0] shl 1
            // The bit shifted out of the top stands for x^n, so it is folded back in by xoring low
            // into the lowest word.
            if (carry != 0L) acc[0] = acc[0] xor low
            // Word 0 holds the least significant bits, so for example bit 70 is bit 6 of word 1.
            if ((b[bit / 64] ushr (bit % 64)) and 1L != 0L) {
                for (w in 0 until words) acc[w] = acc[w] xor a[w]
            }
        }
        return acc
    }

    private fun check(words: Int, low: Long, multiplier: () -> FieldMultiplier) {
        val random = Random(words.toLong())
        repeat(20) {
            val key = LongArray(words) { random.nextLong() }
            val value = LongArray(words) { random.nextLong() }
            val expected = shiftAndAdd(key, value, low)
            val m = multiplier()
            m.precompute(key)
            val buf = value.copyOf()
            // multiply works in place, so the product is read back from buf.
            m.multiply(buf)
            assertArrayEquals(expected, buf)
        }
    }

    @Test
    fun gf128TableProductMatchesShiftAndAdd() = check(2, 0x87L) { Gf128TableMultiplier() }

    @Test
    fun gf256TableProductMatchesShiftAndAdd() = check(4, 0x425L) { Gf256TableMultiplier() }

    @Test
    fun gf512TableProductMatchesShiftAndAdd() = check(8, 0x125L) { Gf512TableMultiplier() }

    @Test
    fun aMultiplierReusedWithANewKeyUsesTheNewKey() {
        val random = Random(7)
        val m = Gf128TableMultiplier()
        // precompute is first run with an unrelated key; the result must match the product for the
        // second key, so no table left from the first call may survive.
        m.precompute(longArrayOf(random.nextLong(), random.nextLong()))
        val key = longArrayOf(random.nextLong(), random.nextLong())
        val value = longArrayOf(random.nextLong(), random.nextLong())
        m.precompute(key)
        val buf = value.copyOf()
        m.multiply(buf)
        assertArrayEquals(shiftAndAdd(key, value, 0x87L), buf)
    }
}
