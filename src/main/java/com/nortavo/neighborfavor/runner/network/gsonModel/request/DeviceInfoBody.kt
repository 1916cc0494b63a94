/*
 * Gson request body describing the device and app; callers must pass only deviceIdentifier and
 * customerId, and every other field has a default.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import android.os.Build

import com.google.gson.annotations.SerializedName

/**
 * The app fields default to fixed literals. deviceFamily, deviceManufacturer and osVersion default
 * to android.os.Build values read when each instance is created, and osVersion is SDK_INT as a
 * string.
 */
data class DeviceInfoBody(
    @SerializedName("device_identifier")
    val deviceIdentifier: String,
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("app_version")
    val appVersion: String = "7.1.0",
    @SerializedName("app_name")
    val appName: String = "Android Runner",
    @SerializedName("app_audience")
    val appAudience: String = "runner",
    @SerializedName("app_platform")
    val appPlatform: String = "android",
    @SerializedName("build_number")
    val buildNumber: String = "7372950",
    @SerializedName("device_family")
    val deviceFamily: String = Build.MODEL,
    @SerializedName("device_manufacturer")
    val deviceManufacturer: String = Build.MANUFACTURER,
    @SerializedName("os_version")
    val osVersion: String = Build.VERSION.SDK_INT.toString()
)
