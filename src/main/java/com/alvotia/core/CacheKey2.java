package com.alvotia.core;

/**
 * Represents a cache key.
 */
public class CacheKey2 {

    private String id;
    private String name;
    private Long timestamp;
    private Long expiry;

    private CacheKey2(CacheKeyBuilder builder) {
        this.id = CacheKeyBuilder.getId(builder);
        this.name = CacheKeyBuilder.getName(builder);
        this.timestamp = CacheKeyBuilder.getTimestamp(builder);
        this.expiry = CacheKeyBuilder.getExpiry(builder);
    }

    public String getName() {
        return this.name;
    }

    public String getId() {
        return this.id;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public Long getExpiry() {
        return this.expiry;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        CacheKey2 cacheKey = (CacheKey2) other;

        if (id != null ? !id.equals(cacheKey.id) : cacheKey.id != null) return false;
        if (name != null ? !name.equals(cacheKey.name) : cacheKey.name != null) return false;
        if (timestamp != null ? !timestamp.equals(cacheKey.timestamp) : cacheKey.timestamp != null)
            return false;
        return expiry != null ? expiry.equals(cacheKey.expiry) : cacheKey.expiry == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (expiry != null ? expiry.hashCode() : 0);
        return result;
    }

    /**
     *  Builder class for CacheKey2.
     */
    public static class CacheKeyBuilder {
        private String id;
        private String name;
        private Long timestamp;
        private Long expiry;

        public static String getId(CacheKeyBuilder cacheKeyBuilder) { return cacheKeyBuilder.id; }
        public static String getName(CacheKeyBuilder cacheKeyBuilder) { return cacheKeyBuilder.name; }
        public static Long getTimestamp(CacheKeyBuilder cacheKeyBuilder) { return cacheKeyBuilder.timestamp; }
        public static Long getExpiry(CacheKeyBuilder cacheKeyBuilder) { return cacheKeyBuilder.expiry; }

        public CacheKeyBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public CacheKeyBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public CacheKeyBuilder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public CacheKeyBuilder setExpiry(Long expiry) {
            this.expiry = expiry;
            return this;
        }

        public CacheKey2 build() {
            return new CacheKey2(this);
        }
    }
}
