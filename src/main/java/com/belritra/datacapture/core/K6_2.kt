package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding

/**
 * The platform's data decoder, registered with the engine at start-up.
 */
class K6_2 : NativeDataDecoding()
