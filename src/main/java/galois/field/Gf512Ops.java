/*
 * 512-bit binary-field arithmetic on eight longs with z[0] as the low word; the table multiplier
 * uses these helpers to build and apply its byte table. add is a word-wise XOR, copy writes all
 * eight words, and isEqual accumulates every word difference with OR before comparing.
 */
package galois.field;

public class Gf512Ops {
    public static void add(final long[] x, final long[] y, final long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }

    public static void copy(final long[] x, final long[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
        z[5] = x[5];
        z[6] = x[6];
        z[7] = x[7];
    }


    public static boolean isEqual(final long[] x, final long[] y) {
        long diff = x[0] ^ y[0];
        diff |= x[1] ^ y[1];
        diff |= x[2] ^ y[2];
        diff |= x[3] ^ y[3];
        diff |= x[4] ^ y[4];
        diff |= x[5] ^ y[5];
        diff |= x[6] ^ y[6];
        diff |= x[7] ^ y[7];
        return diff == 0;
    }

    public static void multiplyByX(final long[] x, final long[] z) {
        final long a = x[0];
        final long b = x[1];
        final long c = x[2];
        final long d = x[3];
        final long e = x[4];
        final long f = x[5];
        final long g = x[6];
        final long h = x[7];
        // h >> 63 sign-fills to all ones only when the top bit is set, so 0x125 is XORed in
        // exactly when a bit leaves the top word.
        z[0] = (a << 1) ^ (((h >> 63)) & 0x125L);
        z[1] = (b << 1) | (a >>> 63);
        z[2] = (c << 1) | (b >>> 63);
        z[3] = (d << 1) | (c >>> 63);
        z[4] = (e << 1) | (d >>> 63);
        z[5] = (f << 1) | (e >>> 63);
        z[6] = (g << 1) | (f >>> 63);
        z[7] = (h << 1) | (g >>> 63);
    }

    public static void multiplyByX8(final long[] x, final long[] z) {
        final long a = x[0];
        final long b = x[1];
        final long c = x[2];
        final long d = x[3];
        final long e = x[4];
        final long f = x[5];
        final long g = x[6];
        final long h = x[7];
        final long i = (h >>> 56);
        // Top byte i returns as i XOR i<<2 XOR i<<5 XOR i<<8, matching the set bits of 0x125; all
        // inputs are read into locals first so x and z may be the same array.
        z[0] = ((a << 8) ^ i ^ (i << 2) ^ (i << 5) ^ (i << 8));
        z[1] = (b << 8) | (a >>> 56);
        z[2] = (c << 8) | (b >>> 56);
        z[3] = (d << 8) | (c >>> 56);
        z[4] = (e << 8) | (d >>> 56);
        z[5] = (f << 8) | (e >>> 56);
        z[6] = (g << 8) | (f >>> 56);
        z[7] = (h << 8) | (g >>> 56);
    }
}
