/*
 * Holds an immutable batching setup of batch size, maximum age and timeout. Callers chain setters
 * on the nested Builder and call build(), which hands the Builder to the private constructor. That
 * constructor copies each value out through the Builder's static getters, so later Builder changes
 * do not affect a config already built.
 */
package com.alvotia.core;

public class BatchConfig {
    /**
     * Starting batchSize of every Builder, so build() without setBatchSize yields 4.
     */
    private static final int DEFAULT_BATCH_SIZE = 4;
    /**
     * Starting maxAge of every Builder; getMaxAgeValue returns 90 unless setMaxAge ran.
     */
    private static final int DEFAULT_MAX_AGE = 90;

    public long getTimeout() {
        return timeout;
    }

    public int getBatchSize() {
        return batchSize;
    }

    private final int batchSize;
    private final int maxAge;
    private final long timeout;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BatchConfig that = (BatchConfig) o;

        if (batchSize != that.batchSize) return false;
        if (maxAge != that.maxAge) return false;
        return timeout == that.timeout;

    }

    public int hashCode() {
        int result = batchSize;
        result = 31 * result + maxAge;
        // Folds the 64-bit timeout into an int by XOR-ing its high and low halves, and uses the
        // same three fields that equals compares.
        result = 31 * result + (int) (timeout ^ (timeout >>> 32));
        return result;
    }

    public int getMaxAgeValue() {
        return maxAge;
    }

    public String toString() {
        return super.toString();
    }

    private BatchConfig(Builder builder) {
        this.batchSize = Builder.getBatchSize(builder);
        this.maxAge = Builder.getMaxAge(builder);
        this.timeout = Builder.getTimeout(builder);
    }

    public static class Builder {
        private int batchSize = DEFAULT_BATCH_SIZE;
        private int maxAge = DEFAULT_MAX_AGE;
        /**
         * No initializer, so a timeout that is never set stays 0.
         */
        private long timeout;

        public static long getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static int getBatchSize(Builder builder) {
            return builder.batchSize;
        }

        public static int getMaxAge(Builder builder) {
            return builder.maxAge;
        }

        public Builder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public Builder setMaxAge(int maxAge) {
            this.maxAge = maxAge;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public BatchConfig build() {
            return new BatchConfig(this);
        }
    }
}
