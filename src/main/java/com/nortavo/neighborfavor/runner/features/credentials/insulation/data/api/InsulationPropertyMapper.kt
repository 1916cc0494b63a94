/*
 * Contract for pulling an InsulationProperty out of a credential, yielding null when nothing fits.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential

internal interface InsulationPropertyMapper {
  fun toInsulationProperty(credential: Credential): InsulationProperty?
}
