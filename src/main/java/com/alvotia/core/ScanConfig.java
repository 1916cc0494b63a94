/*
 * Holds a short and a long window, defaulting to 10 minutes and 3 hours in milliseconds, and two
 * sets of GridPoint values, defaulting to a fixed four-point and five-point set. A config comes
 * either from the public constructor, which applies the defaults, or from ScanConfigBuilder, where
 * any field left null falls back to its default when build runs. toBuilder and the builder's copy
 * constructor both turn a config back into a builder. equals and hashCode use all four fields.
 */
package com.alvotia.core;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ScanConfig {

    private long shortWindow;
    private long longWindow;
    private Set<GridPoint> types;
    private Set<GridPoint> extendedTypes;

    /**
     * Equals 600,000 ms.
     */
    public final static long defaultShortWindow = TimeUnit.MINUTES.toMillis(10);
    /**
     * Equals 10,800,000 ms.
     */
    public final static long defaultLongWindow = TimeUnit.HOURS.toMillis(3);
    public final static Set<GridPoint> defaultTypes = new HashSet<>(Arrays.asList(
            new GridPoint(0, 0),
            new GridPoint(1, 0),
            new GridPoint(0, 1),
            new GridPoint(1, 1)
    ));
    /**
     * The same four points as defaultTypes plus (3, 0).
     */
    public final static Set<GridPoint> defaultExtendedTypes = new HashSet<>(Arrays.asList(
            new GridPoint(0, 0),
            new GridPoint(1, 0),
            new GridPoint(0, 1),
            new GridPoint(1, 1),
            new GridPoint(3, 0)
    ));

    public ScanConfig() {
        resetToDefaults();
    }

    public void resetToDefaults() {
        shortWindow = defaultShortWindow;
        longWindow = defaultLongWindow;
        types = defaultTypes;
        extendedTypes = defaultExtendedTypes;
    }

    public Set<GridPoint> getExtendedTypes() {
        return extendedTypes;
    }

    public Set<GridPoint> getTypes() {
        return types;
    }

    public long getShortWindow() {
        return shortWindow;
    }

    public long getLongWindow() {
        return longWindow;
    }

    private ScanConfig(final ScanConfigBuilder builder) {
        // Each field falls back to its default only when the builder value is null; example: a
        // builder with only setShortWindow(60000L) gives 60,000 ms, 10,800,000 ms and both default
        // sets.
        shortWindow =  ScanConfigBuilder.getShortWindow(builder) != null ? ScanConfigBuilder.getShortWindow(builder) : defaultShortWindow;
        longWindow = ScanConfigBuilder.getLongWindow(builder) != null ? ScanConfigBuilder.getLongWindow(builder) : defaultLongWindow;
        types = ScanConfigBuilder.getTypes(builder) != null ? ScanConfigBuilder.getTypes(builder) : defaultTypes;
        extendedTypes = ScanConfigBuilder.getExtendedTypes(builder) != null ? ScanConfigBuilder.getExtendedTypes(builder) : defaultExtendedTypes;
    }

    public static class ScanConfigBuilder {

        private Long shortWindow;
        private Long longWindow;
        private Set<GridPoint> types;
        private Set<GridPoint> extendedTypes;

        public ScanConfigBuilder() {
        }

        /**
         * Copies a config's values; the windows are boxed from primitives, so they are never null
         * here.
         */
        public ScanConfigBuilder(ScanConfig config) {
            shortWindow = ScanConfig.getShortWindow(config);
            longWindow = ScanConfig.getLongWindow(config);
            types = ScanConfig.getTypes(config);
            extendedTypes = ScanConfig.getExtendedTypes(config);
        }

        /**
         * Passing null here, as with every setter, restores that field's default at build time.
         */
        public ScanConfigBuilder setShortWindow(Long shortWindow) {
            this.shortWindow = shortWindow;
            return this;
        }

        public ScanConfigBuilder setLongWindow(Long longWindow) {
            this.longWindow = longWindow;
            return this;
        }

        public ScanConfigBuilder setTypes(Set<GridPoint> types) {
            this.types = types;
            return this;
        }

        public ScanConfigBuilder setExtendedTypes(Set<GridPoint> extendedTypes) {
            this.extendedTypes = extendedTypes;
            return this;
        }

        public ScanConfig build() {
            return new ScanConfig(this);
        }

        /**
         * Raw Set return types; the ScanConfig constructor assigns the result to Set<GridPoint>
         * fields.
         */
        public static Set getExtendedTypes(final ScanConfigBuilder builder) {
            return builder.extendedTypes;
        }

        public static Set getTypes(final ScanConfigBuilder builder) {
            return builder.types;
        }

        public static Long getShortWindow(final ScanConfigBuilder builder) {
            return builder.shortWindow;
        }

        public static Long getLongWindow(final ScanConfigBuilder builder) {
            return builder.longWindow;
        }

    }

    public static long getShortWindow(final ScanConfig config) {
        return config.shortWindow;
    }

    public static long getLongWindow(final ScanConfig config) {
        return config.longWindow;
    }

    public static Set getTypes(final ScanConfig config) {
        return config.types;
    }

    public static Set getExtendedTypes(final ScanConfig config) {
        return config.extendedTypes;
    }

    /**
     * Gives the same builder state as new ScanConfigBuilder(this).
     */
    public ScanConfigBuilder toBuilder() {
        return new ScanConfigBuilder()
                .setShortWindow(shortWindow)
                .setLongWindow(longWindow)
                .setTypes(types)
                .setExtendedTypes(extendedTypes);
    }

    /**
     * Neither set field is ever null, since every construction path assigns either a default or a
     * builder value already checked for null; sets compare by content through Set.equals.
     */
    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScanConfig)) return false;

        final ScanConfig other = (ScanConfig) obj;
        if (shortWindow != other.shortWindow) return false;
        if (longWindow != other.longWindow) return false;
        if (!types.equals(other.types)) return false;
        return extendedTypes.equals(other.extendedTypes);
    }

    @Override
    public int hashCode() {
        // Folding the high 32 bits into the low ones, as Long.hashCode does, lets the upper half
        // of each window affect the hash.
        int result = (int) (shortWindow ^ (shortWindow >>> 32));
        result = 31 * result + (int) (longWindow ^ (longWindow >>> 32));
        result = 31 * result + types.hashCode();
        result = 31 * result + extendedTypes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Returns Object's class-name-and-hash form, not the field values.
        return super.toString();
    }

}
