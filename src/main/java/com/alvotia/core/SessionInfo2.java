/*
 * Holds an id and a UserAddress as a value built through a nested Builder, with equality over both
 * fields. The chained setters fill the builder, and build passes it to the private constructor.
 * The constructor copies the fields out through the builder's static getters, so later setter
 * calls on that builder leave an instance that is already built unchanged.
 */
package com.alvotia.core;

public final class SessionInfo2 {
    private final String id;
    private final UserAddress address;

    public String getId() {
        return id;
    }

    public UserAddress getAddress() {
        return address;
    }

    private SessionInfo2(Builder builder) {
        id = Builder.getId(builder);
        address = Builder.getAddress(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SessionInfo2 that = (SessionInfo2) o;

        // Comparison and hashing are null-safe. Two nulls match, and a null hashes as 0, so two
        // instances built from an untouched builder are equal and both hash to 0.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return address != null ? address.equals(that.address) : that.address == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        private String id;
        private UserAddress address;

        public Builder() {
        }

        public static String getId(Builder builder) {
            return builder.id;
        }

        public static UserAddress getAddress(Builder builder) {
            return builder.address;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder address(UserAddress address) {
            this.address = address;
            return this;
        }

        public SessionInfo2 build() {
            return new SessionInfo2(this);
        }
    }
}
