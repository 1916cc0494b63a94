/*
 * Holds a title, description and icon URL, each defaulting to null when omitted.
 */
package app.favor.ui

data class FavorDetailUiData(val title: String? = null, val description: String? = null, val iconUrl: String? = null)
