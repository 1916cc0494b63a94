/*
 * Serializable singleton navigation route with no arguments, usable wherever a NavRoute key is
 * expected.
 */
package app.credentials.batching

import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data object BatchingCredentialsDestination : NavRoute
