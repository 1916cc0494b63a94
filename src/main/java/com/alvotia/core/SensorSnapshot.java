package com.alvotia.core;

public class SensorSnapshot {
    private final HttpResponse network;
    private final NetworkState carrier;
    private final Long expiresAt;
    private final long timestampMillis;
    private final HttpRequest payload;

    public SensorSnapshot(SensorSnapshotBuilder builder) {
        this.timestampMillis = SensorSnapshotBuilder.getTimestamp(builder);
        this.payload = SensorSnapshotBuilder.getPayload(builder);
        this.network = SensorSnapshotBuilder.getNetwork(builder);
        this.expiresAt = SensorSnapshotBuilder.getExpiresAt(builder);
        this.carrier = SensorSnapshotBuilder.getCarrier(builder);
    }

    public Integer getSignalStrength() {
        HttpResponse httpResponse = this.network;
        if (httpResponse != null) {
            return httpResponse.getDataStatus();
        }
        return null;
    }

    public Long getExpiresAt() {
        return this.expiresAt;
    }

    public String getNetworkName() {
        HttpResponse httpResponse = this.network;
        if (httpResponse != null) {
            return httpResponse.getContentType();
        }
        return null;
    }

    public String getCarrierName() {
        NetworkState networkState = this.carrier;
        if (networkState != null) {
            return networkState.getType();
        }
        return null;
    }

    public String getErrorMessage() {
        HttpResponse httpResponse = this.network;
        if (httpResponse != null && httpResponse.getError() != null) {
            return this.network.getError().getMessage();
        }
        return null;
    }

    public Boolean hasCarrier() {
        HttpResponse httpResponse = this.network;
        if (httpResponse != null) {
            return Boolean.valueOf(httpResponse.getError() != null);
        }
        return null;
    }

    public String getPayloadText() {
        HttpRequest httpRequest = this.payload;
        if (httpRequest != null) {
            return httpRequest.getBodyText().replace("", "");
        }
        return null;
    }

    public long getTimestamp() {
        return this.timestampMillis;
    }

    public String getCarrierCode() {
        NetworkState networkState = this.carrier;
        if (networkState != null) {
            return networkState.getSubtype();
        }
        return null;
    }

    public Integer getConnectionType() {
        HttpResponse httpResponse = this.network;
        if (httpResponse != null) {
            return httpResponse.getStatusCode();
        }
        return null;
    }

    public Integer getPayloadLength() {
        HttpRequest httpRequest = this.payload;
        if (httpRequest == null || httpRequest.getBytes() == null) {
            return null;
        }
        return Integer.valueOf(this.payload.getBytes().length);
    }

    public Boolean isRoaming() {
        HttpResponse httpResponse = this.network;
        if (httpResponse != null) {
            return Boolean.valueOf(httpResponse.hasData());
        }
        return null;
    }

    public static class SensorSnapshotBuilder {
        private NetworkState carrier;
        private Long expiresAt;
        private HttpResponse network;
        private HttpRequest payload;
        private long timestamp;

        public static Long getExpiresAt(SensorSnapshotBuilder builder) {
            return builder.expiresAt;
        }

        public static HttpResponse getNetwork(SensorSnapshotBuilder builder) {
            return builder.network;
        }

        public static long getTimestamp(SensorSnapshotBuilder builder) {
            return builder.timestamp;
        }

        public static HttpRequest getPayload(SensorSnapshotBuilder builder) {
            return builder.payload;
        }

        public static NetworkState getCarrier(SensorSnapshotBuilder builder) {
            return builder.carrier;
        }

        public SensorSnapshotBuilder setPayload(HttpRequest payload) {
            this.payload = payload;
            return this;
        }

        public SensorSnapshotBuilder setNetwork(HttpResponse network) {
            this.network = network;
            return this;
        }

        public SensorSnapshotBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public SensorSnapshotBuilder setExpiresAt(Long expiresAt) {
            this.expiresAt = expiresAt;
            return this;
        }

        public SensorSnapshotBuilder setCarrier(NetworkState carrier) {
            this.carrier = carrier;
            return this;
        }

        public SensorSnapshot build() {
            return new SensorSnapshot(this);
        }
    }
}
