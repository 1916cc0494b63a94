package com.alvotia.core;

/**
 * Whether the GPS and the network location providers were enabled at one reading; two readings
 * are equal when both flags are.
 */
public final class Token2 {

    private final boolean gpsEnabled;
    private final boolean networkEnabled;

    public Token2(boolean gpsEnabled, boolean networkEnabled) {
        this.gpsEnabled = gpsEnabled;
        this.networkEnabled = networkEnabled;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Token2 other = (Token2) o;
        return gpsEnabled == other.gpsEnabled && networkEnabled == other.networkEnabled;
    }

    @Override
    public int hashCode() {
        return 31 * (gpsEnabled ? 1 : 0) + (networkEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Token2{gpsEnabled=" + gpsEnabled + ", networkEnabled=" + networkEnabled + "}";
    }
}
