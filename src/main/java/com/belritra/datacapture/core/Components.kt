package com.belritra.datacapture.core

/**
 * The layer's shared components.
 */
class Components private constructor() {
    /**
     * The core's components, one per process (see [CoreRegistry]).
     */
    class CoreComponents : CoreNativeTypeFactory
}
