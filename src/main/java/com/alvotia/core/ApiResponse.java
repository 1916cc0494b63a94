/*
 * Holds a timestamp, session id, enabled flag, location, device id and token, with no setters once
 * built. Callers chain with* calls on the nested RecordBuilder and call build(), whose private
 * constructor copies each builder field once through the builder's static accessors. Equality and
 * hashing cover all six fields, and a null field matches only a null field.
 */
package com.alvotia.core;

public class ApiResponse implements Keyed {

    private Long timestamp;
    private String sessionId;
    private Boolean enabled;
    private LocationInfo location;
    private String deviceId;
    private String token;

    /**
     * Copies each value at build time, so later with* calls on the same builder affect only
     * objects built afterwards; the LocationInfo is stored by reference.
     */
    private ApiResponse(RecordBuilder builder) {
        this.timestamp = RecordBuilder.getTimestamp(builder);
        this.sessionId = RecordBuilder.getSessionId(builder);
        this.enabled = RecordBuilder.getEnabled(builder);
        this.location = RecordBuilder.getLocation(builder);
        this.deviceId = RecordBuilder.getDeviceId(builder);
        this.token = RecordBuilder.getToken(builder);
    }

    public LocationInfo getLocation() {
        return location;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApiResponse that = (ApiResponse) o;

        // Each field uses the null-safe pattern: two nulls match, a null and a non-null differ,
        // otherwise the field's own equals decides. The token is part of equality, so two
        // responses that differ only in token are unequal.
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp !=
                null)
            return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null)
            return false;
        if (enabled != null ? !enabled.equals(that.enabled) : that.enabled != null)
            return false;
        if (location != null ? !location.equals(that.location) : that.location != null)
            return false;
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null)
            return false;
        return token != null ? token.equals(that.token) : that.token == null;

    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in field order, with null counting as 0. For example, only
        // timestamp 5L set gives 5 times 31 five times, 143145755, and all fields null give 0.
        // Keep this field set in step with equals.
        int result = timestamp != null ? timestamp.hashCode() : 0;
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Mutable builder where every field starts null and stays null unless its with* method is
     * called; each with* returns the same instance for chaining.
     */
    public static class RecordBuilder {

        /**
         * Static accessors through which the outer constructor reads this builder's private
         * fields.
         */
        private static LocationInfo getLocation(RecordBuilder builder) {
            return builder.location;
        }

        private static Boolean getEnabled(RecordBuilder builder) {
            return builder.enabled;
        }

        private static Long getTimestamp(RecordBuilder builder) {
            return builder.timestamp;
        }

        private static String getToken(RecordBuilder builder) {
            return builder.token;
        }

        private static String getSessionId(RecordBuilder builder) {
            return builder.sessionId;
        }

        private static String getDeviceId(RecordBuilder builder) {
            return builder.deviceId;
        }

        private Long timestamp;
        private String sessionId;
        private Boolean enabled;
        private LocationInfo location;
        private String deviceId;
        private String token;

        public RecordBuilder() {
        }

        public RecordBuilder withDeviceId(String v) {
            this.deviceId = v;
            return this;
        }

        public RecordBuilder withTimestamp(Long v) {
            this.timestamp = v;
            return this;
        }

        public RecordBuilder withSessionId(String v) {
            this.sessionId = v;
            return this;
        }

        public RecordBuilder withEnabled(Boolean v) {
            this.enabled = v;
            return this;
        }

        public RecordBuilder withLocation(LocationInfo v) {
            this.location = v;
            return this;
        }

        public RecordBuilder withToken(String v) {
            this.token = v;
            return this;
        }

        public ApiResponse build() {
            return new ApiResponse(this);
        }
    }
}
