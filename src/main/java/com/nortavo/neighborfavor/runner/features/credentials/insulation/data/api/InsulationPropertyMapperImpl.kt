/*
 * Extracts the insulation property from a credential by taking the first property whose subject is
 * "bags" and keeping it only when both constraints are integers and its status is known.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Constraint.IntConstraint
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status

internal class InsulationPropertyMapperImpl : InsulationPropertyMapper {
  /**
   * Returns null when no "bags" property exists, or when the first one has a non-integer
   * constraint or UNKNOWN status; later "bags" properties are never tried.
   */
  override fun toInsulationProperty(credential: Credential): InsulationProperty? =
      credential.properties
        .firstOrNull { it.subject == "bags" }
        ?.takeIf { it.requiredConstraint is IntConstraint }
        ?.takeIf { it.currentConstraint is IntConstraint }
        ?.takeIf { it.statusInfo.type != Status.UNKNOWN }
        ?.let {
          InsulationProperty(
              statusInfo = it.statusInfo,
              requiredConstraint = it.requiredConstraint as IntConstraint,
              currentConstraint = it.currentConstraint as IntConstraint
          )
        }
}
