/*
 * Serializable navigation route that carries the id of a single favor.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class DranoTroDestination(val favorId: String) : NavRoute
