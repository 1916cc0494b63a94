package com.belritra.datacapture.core.source

/**
 * Settings applied to a camera. A capture mode's recommended settings are these defaults.
 */
class CameraSettings
