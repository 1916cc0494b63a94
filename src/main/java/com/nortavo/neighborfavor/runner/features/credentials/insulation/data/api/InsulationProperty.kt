/*
 * Holds the one credential property the insulation feature reads, with both constraints already
 * narrowed to integer constraints so callers need no casts.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential

internal data class InsulationProperty(
  val statusInfo: Credential.Property.StatusInfo,
  val requiredConstraint: Credential.Property.Constraint.IntConstraint,
  val currentConstraint: Credential.Property.Constraint.IntConstraint
)
