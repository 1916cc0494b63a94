/*
 * Pairs a possibly null location with its full address text.
 */
package app.favor.ui

import android.location.Location

data class AddressUiData(val location: Location?, val fullAddress: String)
