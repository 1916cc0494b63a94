package com.belritra.datacapture.core

import kotlin.jvm.functions.Function1

/**
 * Delay listener that ignores every update.
 */
internal class NoOpDelayListener private constructor() : Function1<Long, Unit> {

    override fun invoke(delay: Long) = Unit

    companion object {
        val instance = NoOpDelayListener()
    }
}
