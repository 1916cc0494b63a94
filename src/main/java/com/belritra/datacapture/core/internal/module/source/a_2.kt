package com.belritra.datacapture.core.internal.module.source

import java.nio.ByteBuffer

/**
 * Pool of byte buffers that camera frames are copied into: a(size) hands out a buffer of at
 * least size bytes; isEmpty tells when none is left.
 */
interface a_2 {
    fun isEmpty(): Boolean
    fun a(size: Int): ByteBuffer
}
