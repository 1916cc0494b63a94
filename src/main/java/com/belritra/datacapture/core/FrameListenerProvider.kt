/*
 * Shared function object that builds a new SurfaceFrameSource on every invoke call.
 */
package com.belritra.datacapture.core

import kotlin.jvm.functions.Function0

private class FrameListenerProvider : Function0<SurfaceFrameSource> {

    override fun invoke(): SurfaceFrameSource {
        return SurfaceFrameSource()
    }

    companion object {
        val instance = FrameListenerProvider()
    }
}
