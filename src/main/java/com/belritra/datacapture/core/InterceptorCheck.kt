package com.belritra.datacapture.core

/**
 * Marker of the checks run on a request after its interceptors.
 */
interface InterceptorCheck
