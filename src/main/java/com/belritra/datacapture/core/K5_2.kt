package com.belritra.datacapture.core

/**
 * Short name under which the initializer makes the battery status provider.
 */
typealias K5_2 = BatteryStatusProvider
