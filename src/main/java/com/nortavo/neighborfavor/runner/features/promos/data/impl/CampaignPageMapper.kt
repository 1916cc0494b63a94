/*
 * Converts a fetched campaign page DTO into the domain page, keeping its shared tooltip and
 * turning each campaign's incentives into promos.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import promo.PromoCampaign
import promo.PromoCampaignPage

/**
 * It implements a plain function type, so callers invoke an instance directly, as the repository
 * does with toModel(this).
 */
class CampaignPageMapper : (CampaignPageDto) -> PromoCampaignPage {
    override fun invoke(dto: CampaignPageDto): PromoCampaignPage = PromoCampaignPage(
        tooltip = dto.tooltip.tooltipModel,
        items = dto.items.map { campaignDto ->
            PromoCampaign(
                primaryPromo = campaignDto.primaryIncentive.incentiveModel,
                secondaryPromos = campaignDto.secondaryIncentives.map {
                    it.incentiveModel
                }
            )
        }
    )
}
