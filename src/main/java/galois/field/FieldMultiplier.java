package galois.field;

/**
 * Multiplies field elements by one fixed element: precompute takes that element (words lowest
 * first), multiply replaces its argument by the product.
 */
public interface FieldMultiplier {
    void precompute(long[] key);

    void multiply(long[] buf);
}
