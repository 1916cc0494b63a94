package com.belritra.datacapture.core

/**
 * Short name under which the initializer makes the device interface.
 */
typealias L_2 = DeviceInterfaceImpl
