package com.alvotia.core;

public class RequestOptions implements Keyed {

    private final EventSlot<SessionUpdate> entries;
    private final Attribute device;
    private final boolean allowRetry;
    private final boolean allowCache;
    private final boolean allowLog;

    public boolean getAllowCache() {
        return this.allowCache;
    }

    public boolean getAllowLog() {
        return this.allowLog;
    }

    public Attribute getDevice() {
        return this.device;
    }

    /** Options of a plain request: retried on failure, not cached, not logged, for no device. */
    public static RequestOptions defaults() {
        return new RequestOptionsBuilder().setAllowRetry(true).build();
    }

    public RequestOptionsBuilder toBuilder() {
        return new RequestOptionsBuilder()
                .setEntries(this.entries)
                .setDevice(this.device)
                .setAllowRetry(this.allowRetry)
                .setAllowCache(this.allowCache)
                .setAllowLog(this.allowLog);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestOptions that = (RequestOptions) o;

        if (this.allowRetry != that.allowRetry) return false;
        if (this.allowCache != that.allowCache) return false;
        if (this.allowLog != that.allowLog) return false;
        if (this.entries != null ? !this.entries.equals(that.entries) : that.entries != null)
            return false;
        return this.device != null ? this.device.equals(that.device) : that.device == null;
    }

    @Override
    public int hashCode() {
        int result = this.entries != null ? this.entries.hashCode() : 0;
        result = 31 * result + (this.device != null ? this.device.hashCode() : 0);
        result = 31 * result + (this.allowRetry ? 1 : 0);
        result = 31 * result + (this.allowCache ? 1 : 0);
        result = 31 * result + (this.allowLog ? 1 : 0);
        return result;
    }

    public EventSlot<SessionUpdate> getEntries() {
        return this.entries;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean getAllowRetry() {
        return this.allowRetry;
    }

    private RequestOptions(RequestOptionsBuilder builder) {
        this.entries = RequestOptionsBuilder.getEntries(builder);
        this.device = RequestOptionsBuilder.getDevice(builder);
        this.allowRetry = RequestOptionsBuilder.getAllowRetry(builder);
        this.allowCache = RequestOptionsBuilder.getAllowCache(builder);
        this.allowLog = RequestOptionsBuilder.getAllowLog(builder);
    }

    public static class RequestOptionsBuilder {

        private boolean allowCache;
        private boolean allowRetry;
        private EventSlot<SessionUpdate> entries;
        private Attribute device;
        private boolean allowLog;

        public static boolean getAllowCache(final RequestOptionsBuilder requestOptionsBuilder) {
            return requestOptionsBuilder.allowCache;
        }

        public static boolean getAllowRetry(final RequestOptionsBuilder requestOptionsBuilder) {
            return requestOptionsBuilder.allowRetry;
        }

        public static EventSlot getEntries(final RequestOptionsBuilder requestOptionsBuilder) {
            return requestOptionsBuilder.entries;
        }

        public static Attribute getDevice(final RequestOptionsBuilder requestOptionsBuilder) {
            return requestOptionsBuilder.device;
        }

        public static boolean getAllowLog(final RequestOptionsBuilder requestOptionsBuilder) {
            return requestOptionsBuilder.allowLog;
        }

        public RequestOptionsBuilder setAllowRetry(final boolean allowedRetry) {
            this.allowRetry = allowedRetry;
            return this;
        }

        public RequestOptionsBuilder setDevice(Attribute device) {
            this.device = device;
            return this;
        }

        public RequestOptionsBuilder setAllowCache(final boolean allowCache) {
            this.allowCache = allowCache;
            return this;
        }

        public RequestOptionsBuilder setEntries(final EventSlot<SessionUpdate> entries) {
            this.entries = entries;
            return this;
        }

        public RequestOptionsBuilder setAllowLog(final boolean allowLog) {
            this.allowLog = allowLog;
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }

}
