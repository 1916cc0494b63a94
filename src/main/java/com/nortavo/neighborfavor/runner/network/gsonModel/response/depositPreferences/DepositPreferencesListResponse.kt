/*
 * Root deposit preferences response, holding the sections list plus warnings for a required bank
 * account and for deleting a card.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning

/**
 * All three fields are nullable, so callers must handle a response that lacks the sections or
 * either warning.
 */
data class DepositPreferencesListResponse(@SerializedName("sections") val depositPreferencesList: List<DepositPreferenceResponse>?,
                                          @SerializedName("bank_account_required_warning") val bankAccountRequiredWarning: Warning?,
                                          @SerializedName("card_delete_warning") val deleteDebitCardWarning: Warning?)
