package com.jalrador.sdk2.inquiry.governmentid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The scanning animation drawn over the ID frame while auto-capture looks for the ID.
 */
class ScanningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
