/*
 * Has two roles. Its static methods check optional setup: checkOptionalDependencies runs
 * Validations.checkPermissions, then logs a warning for each missing Wi-Fi permission and for an
 * unregistered LocationService. Instances, made through CheckerBuilder, answer LocationGate
 * questions mostly by forwarding to a DeviceCapabilities object, while the Wi-Fi change permission
 * and Android version come from static helpers and the location tests use a LocationSampler and
 * CoordinateValidator.
 */
package com.alvotia.core;

import android.content.Context;
import android.location.Location;

import java.util.List;

public class OptionalFeatureChecker implements LocationGate {
    private final DeviceCapabilities settings;
    private final LocationSampler locationFilter;

    /**
     * The two warning steps only log; what happens when checkPermissions finds a problem is
     * decided by Validations.
     */
    public static void checkOptionalDependencies(final Context context) {
        Validations.checkPermissions(context);
        logMissingPermissions(context);
        warnMissingLocationService(context);
    }

    /**
     * Reads the required-permission state from the SharedInstanceHolder instance for this context.
     */
    public static boolean isLocationOptedIn(final Context context) {
        return Validations.checkRequiredPermissions(SharedInstanceHolder.getInstance(context));
    }

    public static void logMissingPermissions(final Context context) {
        // Each permission is checked and warned about separately, so one call can log both
        // warnings.
        if (!hasWifiStatePermission()) {
            Logger2.warn("Missing optional permission: android.permission.ACCESS_WIFI_STATE. It's recommended to include the permission in your AndroidManifest file for better performance");
        }

        if (!hasChangeWifiStatePermission()) {
            Logger2.warn("Missing optional permission: android.permission.CHANGE_WIFI_STATE. It's recommended to include the permission in your AndroidManifest file for better performance");
        }
    }

    public static void warnMissingLocationService(Context context) {
        if (!hasLocationService(context)) {
            Logger2.warn("Missing optional Service: " + LocationService.class.getName() +
                    ". It's recommended to include the service in your AndroidManifest file for better performance");
        }
    }

    private static boolean hasLocationService(final Context context) {
        // A new AppPackageInfo with the default Policy is made on every call and asked whether
        // LocationService is registered.
        return new AppPackageInfo(context, Policy.getDefault()).isServiceRegistered(LocationService.class);
    }

    public static boolean hasWifiStatePermission() {
        // Both Wi-Fi checks read ServiceLocator2's location info instead of a Context, so they
        // take no argument.
        return ServiceLocator2.getLocationInfo().isAccessWifiStateGranted();
    }

    public static boolean hasChangeWifiStatePermission() {
        return ServiceLocator2.getLocationInfo().isChangeWifiStateGranted();
    }

    /**
     * AppContext.init runs before the fields are set, with whatever context the builder holds,
     * which is null if withContext was never called.
     */
    private OptionalFeatureChecker(final CheckerBuilder builder) {
        AppContext.init(builder.context);
        this.settings = builder.settings;
        this.locationFilter = builder.locationFilter;
    }

    @Override
    public boolean hasBackgroundLocationPermission() {
        // Most LocationGate methods forward to settings; if the builder got no settings, each of
        // them throws NullPointerException.
        return this.settings.hasBackgroundLocationPermission();
    }

    @Override
    public boolean isAirplaneModeOn() {
        return this.settings.isAirplaneModeOn();
    }

    @Override
    public boolean hasFineLocationPermission() {
        return this.settings.hasFineLocationPermission();
    }

    @Override
    public boolean hasCoarseLocationPermission() {
        return this.settings.hasCoarseLocationPermission();
    }

    @Override
    public boolean isGpsProviderEnabled() {
        return this.settings.isGpsProviderEnabled();
    }

    @Override
    public boolean isNetworkProviderEnabled() {
        return this.settings.isNetworkProviderEnabled();
    }

    @Override
    public boolean isProviderEnabled(final String providerName) {
        return this.settings.isProviderEnabled(providerName);
    }

    @Override
    public List<String> getEnabledProviders() {
        return this.settings.getEnabledProviders();
    }

    @Override
    public boolean isWifiEnabled() {
        return this.settings.isWifiEnabled();
    }

    @Override
    public boolean isWifiScanAlwaysAvailable() {
        return this.settings.isWifiScanAlwaysAvailable();
    }

    @Override
    public boolean isBluetoothEnabled() {
        return this.settings.isBluetoothEnabled();
    }

    @Override
    public boolean canChangeWifiState() {
        // Unlike the methods around it, this ignores settings and uses the static permission
        // check.
        return hasChangeWifiStatePermission();
    }

    @Override
    public boolean isLocationEnabled() {
        return this.settings.isLocationEnabled();
    }

    @Override
    public boolean isAndroid9OrLater() {
        return Validations.isAndroid9OrLater();
    }

    @Override
    public boolean matchesLocationFlag(final Location location) {
        // The masked value must be positive: with a sampler result of 5 (binary 101) and a mask of
        // 4, 5 & 4 = 4 gives true, while a mask of 2 gives 0 and false. A builder without a
        // location filter makes this throw NullPointerException.
        return (this.locationFilter.getLocationTime(location) & LocationFlags.MATCH_MASK) > 0L;
    }

    @Override
    public boolean hasValidCoordinates(final Location location) {
        // A null location gives false before CoordinateValidator is called.
        return location != null &&
                CoordinateValidator.isValid(location.getLatitude(), location.getLongitude());
    }

    /**
     * build checks nothing; an unset settings or locationFilter only shows up as
     * NullPointerException when a method that uses it is called.
     */
    public static class CheckerBuilder {
        private Context context;
        private DeviceCapabilities settings;
        private LocationSampler locationFilter;

        public CheckerBuilder withContext(final Context context) {
            this.context = context;
            return this;
        }

        public CheckerBuilder withSettings(final DeviceCapabilities settings) {
            this.settings = settings;
            return this;
        }

        public CheckerBuilder withLocationFilter(final LocationSampler locationFilter) {
            this.locationFilter = locationFilter;
            return this;
        }

        public OptionalFeatureChecker build() {
            return new OptionalFeatureChecker(this);
        }
    }
}
