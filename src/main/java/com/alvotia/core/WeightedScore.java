/*
 * Holds an immutable score with an enabled flag and a weight, either of which may be null, built
 * through ScoreBuilder, whose private constructor copies the builder's values into final fields. A
 * builder can be reused: each build copies its current values, so later setter calls do not change
 * scores already built.
 */
package com.alvotia.core;

public class WeightedScore {

    private final Boolean enabled;

    /**
     * A primitive double, so an unset score is 0.0, while an unset enabled or weight stays null.
     */
    private final double score;

    private final Double weight;

    private WeightedScore(final ScoreBuilder builder) {
        this.enabled = builder.enabled;
        this.score = builder.score;
        this.weight = builder.weight;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public double getScore() {
        return score;
    }

    public Double getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final WeightedScore other = (WeightedScore) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==;
        // this matches the bit-based hash below.
        if (Double.compare(other.score, score) != 0) {
            return false;
        }
        if (enabled != null ? !enabled.equals(other.enabled) : other.enabled != null) {
            return false;
        }
        return weight != null ? weight.equals(other.weight) : other.weight == null;
    }

    @Override
    public int hashCode() {
        int result = enabled != null ? enabled.hashCode() : 0;
        final long scoreBits = Double.doubleToLongBits(score);
        // Folds the 64-bit pattern into 32 bits by XOR of its high and low halves, as
        // Double.hashCode does; the fields are combined as enabled, then score, then weight, each
        // step multiplying by 31.
        result = 31 * result + (int) (scoreBits ^ (scoreBits >>> 32));
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class ScoreBuilder {

        private Boolean enabled;

        private double score;

        private Double weight;

        public WeightedScore build() {
            return new WeightedScore(this);
        }

        public ScoreBuilder withEnabled(final Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ScoreBuilder withScore(final double score) {
            this.score = score;
            return this;
        }

        public ScoreBuilder withWeight(final Double weight) {
            this.weight = weight;
            return this;
        }

    }

}
