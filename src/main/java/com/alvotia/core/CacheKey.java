/*
 * An immutable key made of a name, an optional code and a required timestamp, built only through
 * its Builder. equals and hashCode cover all three fields, and null name and code are treated as
 * ordinary values. build rejects a missing timestamp before the private constructor unboxes it.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CacheKey {
    private final Integer code;
    private final String name;
    private final long timestamp;

    /**
     * Retained only in source, so the annotation and its string constants carry no runtime marker.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheStatus {
        public static final String STANDBY_BUCKET_CHANGED = "standby_bucket_changed";
        public static final String UNKNOWN = "unknown";
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getName() {
        return this.name;
    }

    private CacheKey(Builder builder) {
        this.name = builder.name;
        this.code = builder.code;
        // Unboxing cannot hit a null here because build checks the timestamp first.
        this.timestamp = builder.timestamp.longValue();
    }

    public String toString() {
        return super.toString();
    }

    /**
     * Compares the timestamp first, then the name, then the code, treating two nulls as equal.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        if (this.timestamp != cacheKey.timestamp) {
            return false;
        }
        if (this.name != null) {
            if (!this.name.equals(cacheKey.name)) {
                return false;
            }
        } else if (cacheKey.name != null) {
            return false;
        }
        if (this.code != null) {
            return this.code.equals(cacheKey.code);
        }
        if (cacheKey.code != null) {
            z = false;
        }
        return z;
    }

    /**
     * Combines ((nameHash * 31) + codeHash) * 31 with the timestamp folded to 32 bits. With a null
     * name and code and a timestamp of 5 the result is 5.
     */
    public int hashCode() {
        int i;
        int hashCode = (this.name != null ? this.name.hashCode() : 0) * 31;
        if (this.code != null) {
            i = this.code.hashCode();
        } else {
            i = 0;
        }
        int i3 = (hashCode + i) * 31;
        long j = this.timestamp;
        return i3 + ((int) (j ^ (j >>> 32)));
    }

    public Integer getCode() {
        return this.code;
    }

    public static class Builder {
        private Integer code;
        private String name;
        /**
         * Boxed so that a timestamp never set stays null and can be rejected by build.
         */
        private Long timestamp;

        public Builder setName(String name2) {
            this.name = name2;
            return this;
        }

        public Builder setCode(Integer code2) {
            this.code = code2;
            return this;
        }

        public Builder setTimestamp(long timestamp2) {
            this.timestamp = Long.valueOf(timestamp2);
            return this;
        }

        public CacheKey build() {
            Validations.checkNotNull(this.timestamp);
            return new CacheKey(this);
        }
    }
}
