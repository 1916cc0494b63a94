package com.belritra.datacapture.core

/**
 * The engine's factory of its core types, handed to the camera sources (see [CameraFactory]).
 * Declares no members of its own.
 */
interface CoreNativeTypeFactory
