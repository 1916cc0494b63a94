package com.belritra.datacapture.core

import android.content.Context
import com.belritra.internal.sdk.bar.Filesystem

/**
 * The platform's file access for the engine, on the given context's storage.
 */
class m4_2(internal val context: Context) : Filesystem()
