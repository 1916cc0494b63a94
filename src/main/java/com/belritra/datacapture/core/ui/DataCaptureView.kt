package com.belritra.datacapture.core.ui

import android.content.Context
import android.widget.FrameLayout

/**
 * View that shows the camera preview of a data-capture context, with the capture modes' overlays
 * on top.
 */
class DataCaptureView(context: Context) : FrameLayout(context)
