/*
 * An extra title and body pair, and either part may be null.
 */
package promo

data class PromoExtraData(
    val title: String?,
    val body: String?
)
