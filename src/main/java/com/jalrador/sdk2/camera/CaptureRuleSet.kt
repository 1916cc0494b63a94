package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The rules auto-capture checks together.
 */
@Parcelize
data class CaptureRuleSet(val rules: List<CaptureRule>) : Parcelable
