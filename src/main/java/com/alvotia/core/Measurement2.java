/*
 * Pairs an optional count and ratio with a primitive double value, created through
 * MeasurementBuilder. The value cannot be null and is 0.0 when withValue is never called, while
 * count and ratio stay null unless set. equals and hashCode cover all three fields.
 */
package com.alvotia.core;

public class Measurement2 {

    private final Integer count;
    private final Double ratio;
    private final double value;

    private Measurement2(MeasurementBuilder builder) {
        this.count = MeasurementBuilder.getCount(builder);
        this.ratio = MeasurementBuilder.getRatio(builder);
        this.value = MeasurementBuilder.getValue(builder);
    }

    public Double getRatio() {
        return ratio;
    }

    public Integer getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Measurement2 that = (Measurement2) o;

        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with the bit-based hash below.
        if (Double.compare(that.value, value) != 0) return false;
        if (count != null ? !count.equals(that.count) : that.count != null)
            return false;
        return ratio != null ? ratio.equals(that.ratio) : that.ratio == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = count != null ? count.hashCode() : 0;
        result = 31 * result + (ratio != null ? ratio.hashCode() : 0);
        // Folds the 64 bits of the double into an int. For value 1.0 the bits are
        // 0x3FF0000000000000, and XOR of the two halves leaves 0x3FF00000, which adds 1072693248
        // after the count and ratio terms.
        temp = Double.doubleToLongBits(value);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, giving the class name and identity hash rather than field
        // values.
        return super.toString();
    }

    /**
     * Mutable builder with no validation; build may be called more than once, and each call copies
     * the current values.
     */
    public static class MeasurementBuilder {

        private static double getValue(MeasurementBuilder builder) {
            return builder.value;
        }

        private static Integer getCount(MeasurementBuilder builder) {
            return builder.count;
        }

        private static Double getRatio(MeasurementBuilder builder) {
            return builder.ratio;
        }

        private double value;
        private Integer count;
        private Double ratio;

        public MeasurementBuilder() {

        }

        public MeasurementBuilder withCount(Integer v) {
            this.count = v;
            return this;
        }

        public MeasurementBuilder withRatio(Double v) {
            this.ratio = v;
            return this;
        }

        public MeasurementBuilder withValue(double v) {
            this.value = v;
            return this;
        }

        public Measurement2 build() {
            return new Measurement2(this);
        }
    }
}
