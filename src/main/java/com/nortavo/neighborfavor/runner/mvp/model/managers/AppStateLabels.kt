/*
 * Declares private label constants for a clocked-in heartbeat and its network attributes, plus a
 * helper that turns a lifecycle state into a foreground or background label.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers

import androidx.lifecycle.Lifecycle
import com.nortavo.neighborfavor.runner.tools.lifecycle.isForeground

// Clocked in heartbeat
private const val HEARTBEAT_FREQUENCY_SECONDS = 15
private const val EVENT_CLOCKED_IN_HEARTBEAT = "clocked_in_heartbeat"

// Attributes
private const val ATTRIBUTE_SIGNAL_STRENGTH = "signal_strength"
private const val ATTRIBUTE_WIFI = "wifi"
private const val ATTRIBUTE_CELLULAR = "cellular"
private const val ATTRIBUTE_VPN = "vpn"
private const val ATTRIBUTE_NETWORK_OPERATOR_NAME = "network_operator_name"

/**
 * Returns "foreground" when isForeground() holds for this state and "background" otherwise; no
 * other value is ever produced.
 */
internal fun Lifecycle.State.appState(): String =
    if (isForeground()) "foreground" else "background"
