/*
 * Answers native battery queries by delegating to a BatteryStatusProvider.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.device.NativeBatteryData
import com.belritra.datacapture.core.internal.module.device.NativeDeviceInterface

class DeviceInterfaceImpl(batteryStatusProvider: BatteryStatusProvider) :
    NativeDeviceInterface() {

    /**
     * Stored under the ProviderContract type, so getBatteryData casts back to
     * BatteryStatusProvider to read it.
     */
    private val batteryStatusProvider: ProviderContract = batteryStatusProvider

    override fun getBatteryData(): NativeBatteryData {
        return (batteryStatusProvider as BatteryStatusProvider).readBatteryData()
    }
}
