package com.jalrador.sdk2.inquiry.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A flag of a server-driven component (hidden, disabled): a plain boolean or a JSON-logic rule
 * (kept as its JSON text) that gives one.
 */
@Parcelize
data class JsonLogicBoolean(
    val value: Boolean? = null,
    val rule: String? = null,
) : Parcelable
