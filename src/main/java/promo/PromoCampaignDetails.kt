/*
 * Pairs tooltip info with a single promo campaign as one value.
 */
package promo

data class PromoCampaignDetails(
    val tooltip: TooltipInfo,
    val promoCampaign: PromoCampaign
)
