/*
 * Annotation type used as a holder for event-name string constants. Source retention keeps the
 * annotation out of class files, while the constants are compile-time values copied into the code
 * that uses them.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventNames {

    String locationCollectionEnabled = "location_collection_enabled";
    String foregroundEvent = "foreground";
    String pingEvent = "ping";
    String localizedEvent = "localized_event";
    String authEvent = "auth";
    String sdkDetectionEvent = "sdk_detection";
    String initSdkEvent = "init_sdk";
    String emptyEvent = "";
    String povEvent = "pov_event";
    String irregularityBitmap = "irregularity_bitmap";

}
