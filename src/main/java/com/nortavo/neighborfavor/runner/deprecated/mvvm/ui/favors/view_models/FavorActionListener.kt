/*
 * Callbacks that a favor screen uses to pass user actions to its implementer: checklists,
 * receipts, item search, notes, nudges, banners, calls and map searches.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models

import android.location.Location
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant
import app.returns.model.FavorSummary
import user.User2

interface FavorActionListener {
    fun displayItemChecklist(favor: Favor)
    fun displayItemChecklist(favorId: String)
    fun previewFavorReceipt()
    fun previewFavorReceipt(favor: Favor)
    fun actionSearchItem(searchText: String)
    fun displayFavorNotes(favor: Favor)
    fun displayFavorNudge()
    fun goToPreviousScreen()
    fun onDisplayBannerDialog(warning: FavorSummary)
    /**
     * Customer dialling and texting have empty default bodies, so implementers may leave them out;
     * every other callback must be implemented.
     */
    fun onDialCustomer(customer: User2, favor: Favor) {}
    fun onSmsCustomer(customer: User2, favor: Favor) {}
    fun onDialMerchant(merchant: Merchant, favor: Favor)
    /**
     * currentLocation may be null, so implementations must handle a missing location.
     */
    fun searchAddressInMaps(
        mapQuery: String,
        queryLabel: String,
        currentLocation: Location?,
        locationSearchType: LocationSearchType,
        favor: Favor
    )
}
