/*
 * Arithmetic on 128-bit binary-field elements held as two longs, low word first; addition is XOR,
 * and isEqual ORs all word differences so it never exits early.
 */
package galois.field;

public class Gf128Ops {
    public static void add(final long[] x, final long[] y, final long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
    }

    public static void copy(final long[] x, final long[] z) {
        z[0] = x[0];
        z[1] = x[1];
    }

    public static boolean isEqual(final long[] x, final long[] y) {
        long diff = x[0] ^ y[0];
        diff |= x[1] ^ y[1];
        return diff == 0; }

    public static void multiplyByX(final long[] x, final long[] z) {
        final long t = x[0];
        final long u = x[1];
        // u >> 63 is all ones only when the top bit is set, so 0x87 is folded in without a branch.
        z[0] = (t << 1) ^ ((u >> 63) & 0x87L);
        z[1] = (u << 1) | (t >>> 63);
    }

    public static void multiplyByX8(final long[] x, final long[] z) {
        final long t = x[0];
        final long u = x[1];
        final long v = (u >>> 56);
        z[0] = ((t << 8) ^ v ^ (v << 1) ^ (v << 2)) ^ (v << 7);
        z[1] = (u << 8) | (t >>> 56);
    }
}
