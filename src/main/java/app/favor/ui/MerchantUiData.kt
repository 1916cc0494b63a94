/*
 * Merchant screen data, in which only the location may be null.
 */
package app.favor.ui

import android.location.Location

data class MerchantUiData(val location: Location?, val fullAddress: String, val phone: String)
