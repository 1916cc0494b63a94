package com.belritra.datacapture.core

import android.content.Context
import belritra.BelritraLoader

/**
 * Loads the engine's native libraries from the app's library folder; false when one of them
 * cannot be loaded.
 */
class m_2(context: Context) : BelritraLoader {
    override fun loadLibraries(vararg soLibNames: String): Boolean =
        try {
            for (name in soLibNames) System.loadLibrary(name)
            true
        } catch (e: UnsatisfiedLinkError) {
            false
        }
}
