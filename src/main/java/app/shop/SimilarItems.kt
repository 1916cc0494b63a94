/*
 * Holds an image value, a title, a PreferredItem list and an expanded flag for a similar-items
 * section.
 */
package app.shop

import app.text.UiText
import com.nortavo.neighborfavor.runner.features.shop.data.api.PreferredItem

data class SimilarItems(
    val image: Int,
    val title: UiText,
    val items: List<PreferredItem>,
    val expanded: Boolean
)
