package com.alvotia.core;

import java.util.SortedMap;

/**
 * The app's standby buckets over one day: the bucket it was in before the day, and the bucket of each
 * change during the day, by its index in the day.
 */
public class BucketEventBatch implements Keyed {

    private final Integer previousBucket;
    private final String day;
    private final SortedMap<Integer, Integer> eventBuckets;

    private BucketEventBatch(Builder builder) {
        this.previousBucket = builder.previousBucket;
        this.day = builder.day;
        this.eventBuckets = builder.eventBuckets;
    }

    public Integer getPreviousBucket() {
        return previousBucket;
    }

    public String getDay() {
        return day;
    }

    public SortedMap<Integer, Integer> getEventBuckets() {
        return eventBuckets;
    }

    public static class Builder {
        private Integer previousBucket;
        private String day;
        private SortedMap<Integer, Integer> eventBuckets;

        public Builder setPreviousBucket(Integer previousBucket) {
            this.previousBucket = previousBucket;
            return this;
        }

        public Builder setDay(String day) {
            this.day = day;
            return this;
        }

        public Builder setEventBuckets(SortedMap<Integer, Integer> eventBuckets) {
            this.eventBuckets = eventBuckets;
            return this;
        }

        public BucketEventBatch build() {
            return new BucketEventBatch(this);
        }
    }
}
