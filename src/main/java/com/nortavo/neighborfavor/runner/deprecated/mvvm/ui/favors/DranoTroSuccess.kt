/*
 * Success state for a favor's details: the favor's UI data, boolean switches for the checklist,
 * header and action buttons, the header, a list of content sections, an optional contact response
 * and chat details. It shares the FavorListMarker type with DranoTroError, so either one can stand
 * for a favor in the same list.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import app.chat.ChatDetails
import app.favor.ui.FavorUiData
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroSection
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactResponse

/**
 * Success state for favor details; it and DranoTroError both implement FavorListMarker, so one
 * list can hold either.
 */
data class DranoTroSuccess(
    val favor: FavorUiData,
    val isChecklistEnabled: Boolean,
    val contactResponse: ContactResponse?,
    val isDranoTroHeaderEnabled: Boolean,
    val isDranoTroActionButtonsEnabled: Boolean,
    val dranoTroHeader: DranoTroHeader,
    val dranoTroContent: List<DranoTroSection>,
    val chatDetails: ChatDetails
) : FavorListMarker {
    /**
     * Replaces the data-class default so the printed name is Success instead of DranoTroSuccess,
     * matching DranoTroError's Error(...) form; fields print in constructor order.
     */
    override fun toString(): String =
        "Success(favor=$favor, isChecklistEnabled=$isChecklistEnabled, contactResponse=$contactResponse, " +
            "isDranoTroHeaderEnabled=$isDranoTroHeaderEnabled, " +
            "isDranoTroActionButtonsEnabled=$isDranoTroActionButtonsEnabled, " +
            "dranoTroHeader=$dranoTroHeader, dranoTroContent=$dranoTroContent, " +
            "chatDetails=$chatDetails)"
}
