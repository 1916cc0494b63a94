package com.alvotia.core;

public class ScopedKey {
    private final TrackedItem key;
    private final Integer major;
    private final Integer minor;

    public Builder toBuilder() {
        return new Builder()
                .setKey(key)
                .setMajor(major)
                .setMinor(minor);
    }

    public static class Builder {
        private TrackedItem key;
        private Integer major;
        private Integer minor;

        public Builder setKey(TrackedItem key) {
            this.key = key;
            return this;
        }

        public Builder setMajor(int major) {
            this.major = major;
            return this;
        }

        public Builder setMinor(int minor) {
            this.minor = minor;
            return this;
        }

        public ScopedKey build() {
            return new ScopedKey(this);
        }
    }

    public ScopedKey(Builder builder) {
        this.key = builder.key;
        this.major = builder.major;
        this.minor = builder.minor;
    }

    public Integer getMinor() {
        return minor;
    }

    public Integer getMajor() {
        return major;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScopedKey that = (ScopedKey) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (major != null ? !major.equals(that.major) : that.major != null) return false;
        return minor != null ? minor.equals(that.minor) : that.minor == null;

    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (major != null ? major.hashCode() : 0);
        result = 31 * result + (minor != null ? minor.hashCode() : 0);
        return result;
    }

    public TrackedItem getKey() {
        return key;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
