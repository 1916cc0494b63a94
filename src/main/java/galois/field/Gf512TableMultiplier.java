/*
 * Multiplies 512-bit elements by a key held as a table of all 256 byte multiples; precompute
 * rebuilds it only for a new key and must precede multiply.
 */
package galois.field;

public class Gf512TableMultiplier implements FieldMultiplier {

    private long[][] table;

    public Gf512TableMultiplier() {
    }

    @Override
    public void precompute(final long[] h) {
        if (null == table) {
            table = new long[256][8];
        } else if (Gf512Ops.isEqual(h, table[1])) {
            return;
        }

        Gf512Ops.copy(h, table[1]);
        for (int generator = 2; generator < 256; generator += 2) {
            // Even entries double the half-index entry and odd ones add the key, for example
            // table[6] = table[3]·x and table[7] = table[6] + key.
            Gf512Ops.multiplyByX(table[generator >> 1], table[generator]);
            Gf512Ops.add(table[generator], table[1], table[generator + 1]);
        }
    }

    @Override
    public void multiply(final long[] z) {
        final long[] t = new long[8];
        Gf512Ops.copy(table[((int) (z[7] >>> 56)) & 255], t);

        for (int i = 62; i >= 0; --i) {
            Gf512Ops.multiplyByX8(t, t);
            Gf512Ops.add(table[((int) (z[i >>> 3] >>> ((i & 7) << 3))) & 255], t, t);
        }

        Gf512Ops.copy(t, z);
    }
}
