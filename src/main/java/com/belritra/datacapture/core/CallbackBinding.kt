package com.belritra.datacapture.core

/**
 * One opening of a camera: the controller it is for, and the completion told whether the camera
 * opened.
 */
class CallbackBinding(
    val controller: CameraController,
    val completion: (Boolean) -> Unit,
)
