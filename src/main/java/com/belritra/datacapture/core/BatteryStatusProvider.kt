/*
 * Wraps the device's remaining battery percentage from BatteryManager in NativeBatteryData; the
 * manager is created lazily on first read.
 */
package com.belritra.datacapture.core

import android.content.Context
import android.os.BatteryManager
import com.belritra.datacapture.core.internal.module.device.NativeBatteryData

class BatteryStatusProvider(internal val context: Context) : ProviderContract {

    /**
     * The lazy delegate runs the initializer once, thread-safely, on first access.
     */
    private val batteryManager: BatteryManager by lazy(BatteryManagerInitializer(this))

    fun readBatteryData(): NativeBatteryData {
        return NativeBatteryData(
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        )
    }
}
