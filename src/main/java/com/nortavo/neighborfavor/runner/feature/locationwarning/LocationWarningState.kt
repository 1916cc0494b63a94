/*
 * Sealed states for the location warnings: Advance carries a Favor, while ShowFirst and ShowSecond
 * each carry a LocationWarningInfo.
 */
package com.nortavo.neighborfavor.runner.feature.locationwarning

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor

/**
 * Controla quais avisos de localização serão exibidos.
 */
internal sealed class LocationWarningState {
  data class Advance(val favor: Favor) : LocationWarningState()
  data class ShowFirst(val warningInfo: LocationWarningInfo) : LocationWarningState()
  data class ShowSecond(val warningInfo: LocationWarningInfo) : LocationWarningState()
}
