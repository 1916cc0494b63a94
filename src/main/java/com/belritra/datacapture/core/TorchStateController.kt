/*
 * Forwards camera settings to a camera proxy and passes it the initial OFF torch state at
 * construction; applySettings chains the optional callback onto the future the proxy returns.
 */
package com.belritra.datacapture.core

import app.capture2.thenRunnable
import com.belritra.datacapture.core.source.TorchState
import framesource.CameraProxy
import framesource.CameraSource
import framesource.NativeCameraProxy
import settings.SettingsApplier

class TorchStateController(
    nativeCameraProxy: NativeCameraProxy,
    torchListenersHolder: ControlCallbacks
) : ControlCallbacks, SettingsApplier {

    private val nativeCameraProxy: CameraProxy = nativeCameraProxy
    private val torchListenersHolder: ControlCallbacks = torchListenersHolder
    private var torchState: TorchState = TorchState.OFF
        set(value) {
            field = value
        }

    init {
        // Runs once per instance, so the proxy starts with the torch off.
        nativeCameraProxy.torchState(torchState)
    }

    override fun applySettings(settings: CameraSource, callback: Runnable?) {
        val applySettingsAsyncFuture = nativeCameraProxy.applySettings(settings)

        applySettingsAsyncFuture.thenRunnable(callback)
    }
}
