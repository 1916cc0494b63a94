/*
 * Holds tooltip info together with a list of promo campaigns.
 */
package promo

data class PromoCampaignPage(
    val tooltip: TooltipInfo,
    val items: List<PromoCampaign>
)
