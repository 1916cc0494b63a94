/*
 * Pairs one deposit account with an optional tooltip; both are nullable, so either may be missing.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning

data class DepositAccountContentResponse(val account: DepositAccountResponse?, val tooltip: Warning?): DepositPreferenceElement
