package settings

import framesource.CameraSource

/**
 * Applies camera settings; [callback] runs once they have been applied.
 */
interface SettingsApplier {
    fun applySettings(settings: CameraSource, callback: Runnable?)
}
