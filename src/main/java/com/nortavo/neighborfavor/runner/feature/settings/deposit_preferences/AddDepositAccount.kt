/*
 * Marks a list row that offers to add a deposit account of one preference type, carrying the image
 * and message resource IDs that row displays.
 */
package com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences

import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceElement
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceType

data class AddDepositAccount(
    val depositPreferenceType: DepositPreferenceType,
    val addImage: Int,
    val message: Int
) : DepositPreferenceElement
