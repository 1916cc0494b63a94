/*
 * 256-bit binary-field arithmetic on four longs, low word first; add is XOR and isEqual ORs every
 * word difference, checking all four words before deciding.
 */
package galois.field;

public class Gf256Ops {
    public static void add(final long[] x, final long[] y, final long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static void copy(final long[] x, final long[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }


    public static boolean isEqual(final long[] x, final long[] y) {
        long diff = x[0] ^ y[0];
        diff |= x[1] ^ y[1];
        diff |= x[2] ^ y[2];
        diff |= x[3] ^ y[3];
        return diff == 0;
    }

    public static void multiplyByX(final long[] x, final long[] z) {
        final long t = x[0];
        final long u = x[1];
        final long v = x[2];
        final long w = x[3];
        // The top bit of w picks, without branching, whether 0x425 is folded into the low word.
        z[0] = (t << 1) ^ ((w >> 63) & 0x425L);
        z[1] = (u << 1) | (t >>> 63);
        z[2] = (v << 1) | (u >>> 63);
        z[3] = (w << 1) | (v >>> 63);
    }

    public static void multiplyByX8(final long[] x, final long[] z) {
        final long t = x[0];
        final long u = x[1];
        final long v = x[2];
        final long w = x[3];
        final long a = (w >>> 56);
        // The shifted-out top byte a is folded back as the XOR of a shifted by 0, 2, 5 and 10, the
        // same bit positions set in 0x425.
        z[0] = ((t << 8) ^ (a) ^ (a << 2) ^ (a << 5) ^ (a << 10));
        z[1] = (u << 8) | (t >>> 56);
        z[2] = (v << 8) | (u >>> 56);
        z[3] = (w << 8) | (v >>> 56);
    }
}
