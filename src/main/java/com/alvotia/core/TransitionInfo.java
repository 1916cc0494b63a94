package com.alvotia.core;

/**
 * What a motion transition was judged from: a token, the confidence, the environment code (see
 * LocationRecord: 1 indoor, 2 outdoor, 0 unknown), and the Wi-Fi, location, session and cell
 * measurements behind it.
 */
public final class TransitionInfo {

    private final String token;
    private final double confidence;
    private final int ipAddress;
    private final WeightedScore wifiInfo;
    private final GeoPoint geoLocation;
    private final Measurement2 sessionMeasure;
    private final ScoreRecord behavior;

    private TransitionInfo(TransitionInfoBuilder builder) {
        this.token = builder.token;
        this.confidence = builder.confidence;
        this.ipAddress = builder.ipAddress;
        this.wifiInfo = builder.wifiInfo;
        this.geoLocation = builder.geoLocation;
        this.sessionMeasure = builder.sessionMeasure;
        this.behavior = builder.behavior;
    }

    public String getToken() {
        return token;
    }

    public double getConfidence() {
        return confidence;
    }

    /**
     * The environment code.
     */
    public int getIpAddress() {
        return ipAddress;
    }

    public WeightedScore getWifiInfo() {
        return wifiInfo;
    }

    public GeoPoint getGeoLocation() {
        return geoLocation;
    }

    public Measurement2 getSessionMeasure() {
        return sessionMeasure;
    }

    public ScoreRecord getBehavior() {
        return behavior;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransitionInfo other = (TransitionInfo) o;
        return Double.compare(confidence, other.confidence) == 0
                && ipAddress == other.ipAddress
                && java.util.Objects.equals(token, other.token)
                && java.util.Objects.equals(wifiInfo, other.wifiInfo)
                && java.util.Objects.equals(geoLocation, other.geoLocation)
                && java.util.Objects.equals(sessionMeasure, other.sessionMeasure)
                && java.util.Objects.equals(behavior, other.behavior);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(token, confidence, ipAddress, wifiInfo, geoLocation, sessionMeasure, behavior);
    }

    public static final class TransitionInfoBuilder {
        private String token;
        private double confidence;
        private int ipAddress;
        private WeightedScore wifiInfo;
        private GeoPoint geoLocation;
        private Measurement2 sessionMeasure;
        private ScoreRecord behavior;

        public TransitionInfoBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public TransitionInfoBuilder setConfidence(double confidence) {
            this.confidence = confidence;
            return this;
        }

        public TransitionInfoBuilder setIpAddress(int ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public TransitionInfoBuilder setWifiInfo(WeightedScore wifiInfo) {
            this.wifiInfo = wifiInfo;
            return this;
        }

        public TransitionInfoBuilder setGeoLocation(GeoPoint geoLocation) {
            this.geoLocation = geoLocation;
            return this;
        }

        public TransitionInfoBuilder setSessionMeasure(Measurement2 sessionMeasure) {
            this.sessionMeasure = sessionMeasure;
            return this;
        }

        public TransitionInfoBuilder setBehavior(ScoreRecord behavior) {
            this.behavior = behavior;
            return this;
        }

        public TransitionInfo build() {
            return new TransitionInfo(this);
        }
    }
}
