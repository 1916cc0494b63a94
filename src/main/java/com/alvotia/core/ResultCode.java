/*
 * Immutable value that pairs an error category with a sensor code; it can only be created through
 * the static factories, since both constructors are private. Category constants use 0 to 5 and
 * sensor constants 6 to 13, so the two sets do not overlap. errorMessage turns the category into
 * text. equals and hashCode compare both parts, so two codes built the same way are
 * interchangeable as map keys.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResultCode implements ResultType {
    public static final int CATEGORY_NONE = 0;
    public static final int CATEGORY_TIMEOUT = 1;            // Any error due to timeout
    public static final int CATEGORY_SERVICE_UNAVAILABLE = 2;
    public static final int CATEGORY_EXTERNAL_API = 3;            // External api error
    public static final int CATEGORY_SYSTEM_SERVICE = 4;            // Android system service error
    public static final int CATEGORY_SYSTEM_POLICY = 5;            // Android system policy error
    public static final int SENSOR_UNKNOWN = 6;
    public static final int SENSOR_WIFI = 7;
    public static final int SENSOR_GPS = 8;
    public static final int SENSOR_GEOFENCING = 9;
    public static final int SENSOR_BLUETOOTH = 10;
    public static final int SENSOR_ACTIVITY_RECOGNITION = 11;
    public static final int SENSOR_MOBILE_NETWORK = 12;
    public static final int SENSOR_FINGERPRINT = 13;
    /**
     * Holds one of the CATEGORY_ constants whenever the code comes from a factory.
     */
    private final int category;
    private final int code;

    /**
     * Default for unknown(): category 0 with sensor 6, which errorMessage reports as "Unknown
     * error".
     */
    private ResultCode() {
        this.category = CATEGORY_NONE;
        this.code = SENSOR_UNKNOWN;
    }

    private ResultCode(int category, int code) {
        this.category = category;
        this.code = code;
    }

    public static ResultCode unknown() {
        return new ResultCode();
    }

    /**
     * The sensor argument is stored without a check, so any int, such as 99, is accepted.
     */
    public static ResultCode timeout(int sensor) {
        return new ResultCode(CATEGORY_TIMEOUT, sensor);
    }

    public static ResultCode serviceUnavailable(int sensor) {
        return new ResultCode(CATEGORY_SERVICE_UNAVAILABLE, sensor);
    }

    /**
     * Always tied to geofencing; no sensor can be chosen for this category.
     */
    public static ResultCode externalApi() {
        return new ResultCode(CATEGORY_EXTERNAL_API, SENSOR_GEOFENCING);
    }

    public static ResultCode systemService(int sensor) {
        return new ResultCode(CATEGORY_SYSTEM_SERVICE, sensor);
    }

    public static ResultCode systemPolicy(int sensor) {
        return new ResultCode(CATEGORY_SYSTEM_POLICY, sensor);
    }

    private String sensorName() {

        switch (this.code) {
            case ResultCode.SENSOR_GPS:
                return "Gps";
            case ResultCode.SENSOR_MOBILE_NETWORK:
                return "MobileNetwork";
            case ResultCode.SENSOR_WIFI:
                return "Wifi";
            case ResultCode.SENSOR_ACTIVITY_RECOGNITION:
                return "ActivityRecognition";
            case ResultCode.SENSOR_BLUETOOTH:
                return "Bluetooth";
            case ResultCode.SENSOR_FINGERPRINT:
                return "Fingerprint";
            case ResultCode.SENSOR_GEOFENCING:
                return "Geofencing";
        }

        return "Unknown";
    }

    public int getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResultCode that = (ResultCode) o;

        if (category != that.category) return false;
        return code == that.code;

    }

    /**
     * Combines both fields as 31 × category + code: timeout(SENSOR_GPS) gives 31 × 1 + 8 = 39.
     */
    @Override
    public int hashCode() {
        int result = category;
        result = 31 * result + code;
        return result;
    }

    /**
     * CATEGORY_NONE and any unlisted value fall through to "Unknown error".
     */
    public String errorMessage() {
        switch (this.category) {
            case CATEGORY_TIMEOUT:
                return "Timeout";
            case CATEGORY_SYSTEM_POLICY:
                return "System policy error";
            case CATEGORY_SYSTEM_SERVICE:
                return "System service error";
            case CATEGORY_EXTERNAL_API:
                return "External API error";
            case CATEGORY_SERVICE_UNAVAILABLE:
                return "Service Unavailable";
        }
        return "Unknown error";
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public int getCode() {
        return code;
    }

    /**
     * Source-only annotations with no members; they leave no trace in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CategoryType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SensorType {
    }
}
