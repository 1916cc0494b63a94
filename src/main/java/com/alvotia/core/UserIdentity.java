/*
 * Immutable set of three nullable strings, the user, session and device ids, assembled by the
 * nested Builder and fixed at build time. The Builder's setters return the builder for chaining.
 * build copies its current values through static accessors, so one builder can produce several
 * identities, and later setter calls do not change identities already built. Equality and hashing
 * use all three ids.
 */
package com.alvotia.core;

public class UserIdentity {

    private final String userId;
    private final String sessionId;
    private final String deviceId;

    private UserIdentity(Builder builder) {
        this.userId = Builder.getUserId(builder);
        this.sessionId = Builder.getSessionId(builder);
        this.deviceId = Builder.getDeviceId(builder);
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserIdentity that = (UserIdentity) o;

        // Null-safe comparisons: two nulls match, but a null and a value do not.
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null)
            return false;
        return deviceId != null ? deviceId.equals(that.deviceId) : that.deviceId == null;

    }

    @Override
    public int hashCode() {
        // Null ids count as 0, so an identity with all three ids null hashes to 0.
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        return result;
    }

    public String getSessionId() { return this.sessionId; }

    @Override
    public String toString() {
        // Uses Object's form, the class name and hex hash, so no ids are shown.
        return super.toString();
    }

    public static class Builder {

        private String sessionId;
        private String userId;
        private String deviceId;

        public Builder() {
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static String getUserId(Builder builder) {
            return builder.userId;
        }

        public static String getSessionId(Builder builder) { return builder.sessionId; }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Unset fields stay null, and nothing is validated.
         */
        public UserIdentity build() {
            return new UserIdentity(this);
        }
    }
}
