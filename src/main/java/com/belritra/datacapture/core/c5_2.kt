package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.https.NativeHttps

/**
 * The platform's HTTPS implementation, registered with the engine at start-up.
 */
class c5_2 : NativeHttps()
