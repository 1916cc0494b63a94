/*
 * Enum giving each image size option a dimension resource value.
 */
package com.brivodor.delivery.shared.favor.cell.model

import dimens.DimenRes

enum class ImageSize(val size: Int) {
    MEDIUM(DimenRes.mediumImageSize),
    LARGE(DimenRes.largeImageSize);
}
