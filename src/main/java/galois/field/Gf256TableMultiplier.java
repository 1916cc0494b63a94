/*
 * Multiplies 256-bit elements by a key via a table of byte multiples; precompute skips rebuilding
 * when the key equals table[1], and multiply needs precompute first since table starts null.
 */
package galois.field;

public class Gf256TableMultiplier implements FieldMultiplier {

    private long[][] table;

    public Gf256TableMultiplier() {
    }

    @Override
    public void precompute(long[] H) {
        if (null == table) {
            table = new long[256][4];
        } else if (Gf256Ops.isEqual(H, table[1])) {
            return;
        }

        Gf256Ops.copy(H, table[1]);
        for (int i = 2; i < 256; i += 2) {
            Gf256Ops.multiplyByX(table[i >> 1], table[i]);
            Gf256Ops.add(table[i], table[1], table[i + 1]);
        }
    }

    @Override
    public void multiply(final long[] z) {
        final long[] t = new long[4];
        Gf256Ops.copy(table[((int) (z[3] >>> 56)) & 255], t);
        for (int i = 30; i >= 0; --i) {
            Gf256Ops.multiplyByX8(t, t);
            // Byte i sits in word i/8 at shift 8·(i mod 8); for example i=9 reads bits 8–15 of
            // z[1].
            Gf256Ops.add(table[((int) (z[i >>> 3] >>> ((i & 7) << 3))) & 255], t, t);
        }

        Gf256Ops.copy(t, z);
    }
}
