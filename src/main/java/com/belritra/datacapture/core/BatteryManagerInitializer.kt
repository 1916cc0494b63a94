package com.belritra.datacapture.core

import android.content.Context
import android.os.BatteryManager

/**
 * Looks up the battery manager through the provider's context, once, for its lazy property.
 */
internal class BatteryManagerInitializer(private val provider: BatteryStatusProvider) : () -> BatteryManager {
    override fun invoke(): BatteryManager =
        provider.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
}
