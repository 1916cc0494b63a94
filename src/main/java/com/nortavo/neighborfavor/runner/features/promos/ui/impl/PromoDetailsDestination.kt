/*
 * Serializable navigation route to one promo's details, carrying its id and status and defaulting
 * to a child destination.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
public data class PromoDetailsDestination(
  val id: Int,
  val status: String,
  override val navDestinationType: NavDestinationType = NavDestinationType.Child,
) : NavRoute
