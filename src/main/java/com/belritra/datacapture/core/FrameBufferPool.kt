package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.source.a_2
import java.nio.ByteBuffer

/**
 * The buffers that converted camera frames are written into, at most [maxImages] of them out at
 * once. A released buffer is handed out again when it is large enough; a smaller one is dropped
 * and a new one made in its place.
 */
class FrameBufferPool(private val maxImages: Int) : a_2 {
    private val free = ArrayDeque<ByteBuffer>()
    private var outstanding = 0

    @Synchronized
    override fun isEmpty(): Boolean = outstanding >= maxImages

    @Synchronized
    override fun a(size: Int): ByteBuffer {
        outstanding++
        val reused = free.removeFirstOrNull()
        if (reused != null && reused.capacity() >= size) {
            reused.clear()
            return reused
        }
        return ByteBuffer.allocateDirect(size)
    }

    @Synchronized
    fun release(buffer: ByteBuffer) {
        outstanding--
        if (free.size < maxImages) free.addLast(buffer)
    }
}
