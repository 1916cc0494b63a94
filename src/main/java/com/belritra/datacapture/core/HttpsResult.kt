package com.belritra.datacapture.core

/**
 * Outcome of an HTTPS request made for the engine.
 */
interface HttpsResult
