/*
 * Serializable singleton route whose class names the settings subgraph.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user

import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data object SettingsDestination: NavRoute
