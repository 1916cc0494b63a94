/*
 * Groups one primary promo with any number of secondary promos.
 */
package promo

data class PromoCampaign(
    val primaryPromo: Promo,
    val secondaryPromos: List<Promo>
)
