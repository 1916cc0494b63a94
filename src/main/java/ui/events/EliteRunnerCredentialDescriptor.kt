/*
 * Describes a serializable navigation route to the elite runner credentials screen; its serial
 * name is set explicitly and differs from this package, so encoded routes keep that name.
 */
package ui.events

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults give a top-level destination, no toolbar and no deeplink.
 */
@Serializable
@SerialName("com.nortavo.neighborfavor.runner.features.credentials.elite.ui.api.EliteRunnerCredentialDescriptor")
data class EliteRunnerCredentialDescriptor(
  val isDeeplink: Boolean = false,
  override val navDestinationType: NavDestinationType = NavDestinationType.TopLevel,
  override val showToolbar: Boolean = false,
) : NavRoute
