/*
 * One deposit preference section, with its type, title, optional tooltip and the accounts listed
 * under it.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning

/**
 * JSON keys type, tooltip and content map to renamed properties; a type string matching no
 * constant leaves depositPreferenceType null.
 */
data class DepositPreferenceResponse(@SerializedName("type") val depositPreferenceType: DepositPreferenceType?,
                                     val title: String, @SerializedName("tooltip") val warnings: Warning?,
                                     @SerializedName("content") val accountList: List<DepositAccountContentResponse>?):
    DepositPreferenceElement
