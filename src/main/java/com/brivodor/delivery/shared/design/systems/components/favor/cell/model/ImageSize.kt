/*
 * Maps three image sizes to Int dimension values from DimenRes, fixed per constant.
 */
package com.brivodor.delivery.shared.design.systems.components.favor.cell.model

import dimens.DimenRes

public enum class ImageSize(public val size: Int) {
    SMALL(size = DimenRes.imageSmall),
    MEDIUM(size = DimenRes.imageMedium),
    LARGE(size = DimenRes.imageLarge)
}
