package com.alvotia.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.alvotia.AlvotiaOptions;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public final class Validations {

    private Validations() {
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isCompatible() {
        return true;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean isLocationSupported() {
        return true;
    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    public static boolean isAtLeastMinimumSdk() {
        return true;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean isMinSdkSatisfied() {
        return true;
    }

    public static boolean isConfigValid() {
        return true;
    }

    public static boolean isAndroid9OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAndroid6OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAndroid8OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAndroid5OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True when WifiManager answers the band and RTT feature queries (API 21).
     */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean isWifiFeatureSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLollipopOrLater() {
        return isAndroid5OrLater();
    }

    public static boolean supportsJobScheduler() {
        return isAndroid5OrLater();
    }

    public static boolean isJobServiceSupported() {
        return isAndroid5OrLater();
    }

    public static boolean isBelowAndroid11() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    public static boolean supportsScanTimestamp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isTimestampSupported() {
        return supportsScanTimestamp();
    }

    public static boolean supportsExtendedScanFields() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isVenueSupported() {
        return supportsExtendedScanFields();
    }

    public static boolean canReadCellInfo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean canReadWcdmaCellInfo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isUserApiAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasUserProfilesApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasSystemUserApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Key attestation (an attestation challenge on generated keys) came with API 24. */
    public static boolean isKeyAttestationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean hasQuietModeApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean hasDemoUserApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }

    /** The accessibility and display-inversion settings can be read from Lollipop on. */
    public static boolean isAccessibilityApiAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isNetworkTypeAvailable() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    public static boolean canGenerateKeyStoreKeys() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isDebugBuild() {
        return SdkVersion.DEBUG;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean isSupportedDevice() {
        return true;
    }

    public static boolean isSdkSupported() {
        return true;
    }

    public static boolean isNetworkSupported() {
        return true;
    }

    public static boolean isStorageSupported() {
        return true;
    }

    public static boolean isBelowAndroid10() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static boolean isBelowAndroid12L() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2;
    }

    public static boolean areAllNonEmpty(String... strings) {
        if (strings != null && strings.length != 0) {
            String[] values = strings;
            int count = strings.length;

            for(int index = 0; index < count; ++index) {
                String string = values[index];
                if (isEmptyString(string)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmptyString(String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    public static void checkNotEmpty(String string) {
        if (isEmptyString(string)) {
            throw new IllegalArgumentException("Argument cannot be null or empty");
        }
    }

    public static void checkNotEmptyCollection(Collection<?> collection) {
        if (isEmptyCollection(collection)) {
            throw new IllegalArgumentException("Argument cannot be null or empty");
        }
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Argument cannot be null");
        }
    }

    public static void checkNotNullNamed(Object object, String name) {
        if (object == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    public static void checkNonNegativeInt(Integer i) {
        if (i != null && i < 0) {
            throw new IllegalArgumentException("Argument should be null or non negative");
        }
    }

    public static void checkPositiveInt(Integer i) {
        if (i == null || i <= 0) {
            throw new IllegalArgumentException("Argument should be non null and positive");
        }
    }

    public static void checkPositiveDouble(Double i) {
        if (i == null || i <= 0) {
            throw new IllegalArgumentException("Argument should be non null and positive");
        }
    }

    public static void checkPositive(long positiveLong) {
        if (positiveLong <= 0) {
            throw new IllegalArgumentException("Argument should be positive");
        }
    }

    public static void checkNonNegative(long nonNegativeLong) {
        if (nonNegativeLong < 0) {
            throw new IllegalArgumentException("Argument cannot be negative");
        }
    }

    public static boolean isOnMainThread() throws RuntimeException {
        return Looper.getMainLooper().equals(Looper.myLooper());
    }

    public static void checkOnUiThread(String operationName) throws RuntimeException {
        if (!isOnMainThread()) {
            throw new RuntimeException("[" + operationName + "] You need to be on the UI Thread to perform this operation");
        }
    }

    public static void checkNotOnUiThread(String operationName) throws RuntimeException {
        if (isOnMainThread()) {
            throw new RuntimeException("[" + operationName + "] You can't execute this operation on the UI Thread");
        }
    }

    public static void checkAppId(AlvotiaOptions settings) throws MessageException, UnsupportedSdkException {
        Validations.checkMinSdkVersion();
        if (!hasValidAppId(settings)) {
            throw new MessageException("You must register your application with an id before using this service");
        }
    }

    public static boolean isDebugOnly() {
        return false;
    }

    public static boolean isSdkVersion(int expectedVersion) {
        return Build.VERSION.SDK_INT == expectedVersion;
    }

    public static boolean hasValidAppId(AlvotiaOptions settings) {
        return settings != null && !isEmptyString(settings.getAppId());
    }

    public static final int MIN_SDK_VERSION = Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    public static void checkMinSdkVersion() throws UnsupportedSdkException {
        if (!isMinSdkVersionMet()) {
            String msg = String.format(Locale.US, "This device SDK version is below the minimum required version. Minimum: %s, Current %s", MIN_SDK_VERSION, Build.VERSION.SDK_INT);
            throw new UnsupportedSdkException(msg);
        }
    }

    public static boolean isMinSdkVersionMet() {
        return true;
    }

    public static boolean checkInitialized(Context context, String sdkCallFailureDescription) {
        if (context == null) {
            String msg = String.format(Locale.US, "Calling Alvotia SDK %s before initialization. Please call init() in your Application onCreate() method", sdkCallFailureDescription);
            Logger2.error(msg);
            return false;
        }

        return true;
    }

    public static void checkIdentifier(String identifier, String identifierName) {
        if (InputValidator.isValidDocument(identifier)) {
            String msg = String.format(Locale.getDefault(), "Invalid %s received: you should not use personable identifiable information (such as email or civil registration numbers) as %s. Please hash your value beforehand.", identifierName, identifierName);
            Logger2.error(msg);
        } else if (InputValidator.isValidPhone(identifier)) {
            String msg = String.format(Locale.getDefault(), "Possible invalid %s received: you should not use personable identifiable information (such as email or civil registration numbers) as %s. If you are using one, please hash your value beforehand.", identifierName, identifierName);
            Logger2.warn(msg);
        }
    }

    public static boolean matchesPattern(String value) {
        return value.matches(ServiceFactory.getValidationRegex());
    }

    public static boolean isSupportLibraryPresent() {
        boolean present = true;
        try {
            String value = NotificationManagerCompat.EXTRA_USE_SIDE_CHANNEL;
        } catch (NoClassDefFoundError e) {
            present = false;
            Logger2.error("Configuration error: Missing required library 'AndroidX Core'");
        }
        return present;
    }

    private static final String[] REQUIRED_PERMISSIONS = {
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE
    };

    public static void checkRequiredPermissions(Context context) {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (!hasPermission(context, permission)) {
                Logger2.error("Missing required permission: " + permission + ". It's required to include the permission in your AndroidManifest file");
            }
        }
    }

    public static void checkPermissions(Context context) {
        checkRequiredPermissions(context);
    }

    public static boolean hasPermission(Context context, String permission) {
        int granted = context.checkCallingOrSelfPermission(permission);
        return granted == PackageManager.PERMISSION_GRANTED;
    }
}
