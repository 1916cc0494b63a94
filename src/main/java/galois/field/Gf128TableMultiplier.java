/*
 * Multiplies 128-bit elements by a fixed key; precompute must run first, filling table[b] with
 * byte value b times the key, and multiply then uses one lookup per byte, writing the product back
 * in place.
 */
package galois.field;

public class Gf128TableMultiplier implements FieldMultiplier {

    private long[][] table;

    public Gf128TableMultiplier() {
    }

    @Override
    public void precompute(final long[] key) {
        if (null == table) {
            table = new long[256][2];
        } else if (Gf128Ops.isEqual(key, table[1])) {
            return;
        }

        Gf128Ops.copy(key, table[1]);
        for (int generator = 2; generator < 256; generator += 2) {
            Gf128Ops.multiplyByX(table[generator >> 1], table[generator]);
            Gf128Ops.add(table[generator], table[1], table[generator + 1]);
        }
    }

    @Override
    public void multiply(final long[] buf) {
        final long[] t = new long[2];
        Gf128Ops.copy(table[((int) (buf[1] >>> 56)) & 255], t);

        // Horner over bytes: t = t·x^8 + table[byte i], with byte 15 taken first.
        for (int i = 14; i >= 0; --i) {
            Gf128Ops.multiplyByX8(t, t);
            Gf128Ops.add(table[((int) (buf[i >>> 3] >>> ((i & 7) << 3))) & 255], t, t);
        }

        Gf128Ops.copy(t, buf);
    }
}
