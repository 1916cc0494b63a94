/*
 * Extension properties turn incentive and tooltip DTOs into promo domain types. Only
 * incentiveModel and tooltipModel are public, and the incentive mapping converts its nested
 * progress and extra entries through private extensions.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import android.graphics.Color
import promo.Promo
import promo.PromoEventProgress
import promo.PromoExtraData
import promo.TooltipInfo

val IncentiveDto.incentiveModel: Promo
    get() = mapIncentive(this)

private val EventProgressDto.eventProgressModel: PromoEventProgress
    get() = PromoEventProgress(
        percentComplete = this.percentComplete,
        fillColor = Color.parseColor(this.fillColor),
        title = this.title,
        description = this.description,
        imageUrl = this.imageUrl
    )

private val PromoExtraDto.extraModel: PromoExtraData
    get() = PromoExtraData(
        title = this.title,
        body = this.body
    )

private fun mapTooltip(dto: TooltipDto): TooltipInfo = TooltipInfo(
    title = dto.title,
    description = dto.description
)

val TooltipDto.tooltipModel: TooltipInfo
    get() = mapTooltip(this)

private fun mapIncentive(dto: IncentiveDto): Promo = Promo(
    id = dto.id,
    detailsTitle = dto.detailsTitle,
    name = dto.name,
    subtitle = dto.subtitle,
    description = dto.description,
    eventProgress = dto.eventProgress.orEmpty().map {
        it.eventProgressModel
    },
    eventProgressLabel = dto.eventProgressLabel,
    showEventProgress = dto.showEventProgress && !dto.eventProgress.isNullOrEmpty(),
    status = dto.status,
    imageUrl = dto.imageUrl,
    extras = dto.extra.orEmpty().map {
        it.extraModel
    }
)
