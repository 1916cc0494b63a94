package com.belritra.datacapture.core

import android.content.Context
import android.widget.FrameLayout

/**
 * View laid over the camera preview.
 */
open class OverlayView(context: Context) : FrameLayout(context)
