package com.jalrador.sdk2.camera.camera2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows the Camera2 preview of the capture screens.
 */
class Camera2PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
