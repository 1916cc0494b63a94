package com.belritra.datacapture.core

import android.content.Context
import belritra.BelritraLoader
import com.belritra.internal.sdk.bar.NativeLibraries

/**
 * Loads the engine's native libraries from the app's library folder; false when one of them
 * cannot be loaded.
 */
class m_2(context: Context) : BelritraLoader {
    override fun loadLibraries(vararg soLibNames: String): Boolean =
        try {
            for (name in soLibNames) NativeLibraries.load(name)
            true
        } catch (e: UnsatisfiedLinkError) {
            false
        }
}
