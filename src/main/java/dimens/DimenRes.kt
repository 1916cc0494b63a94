package dimens

import com.nortavo.neighborfavor.runner.R

/**
 * Dimension resources of the favor cell images.
 */
object DimenRes {
    val imageSmall: Int = R.dimen.waypoint_icon_size_small
    val imageMedium: Int = R.dimen.waypoint_icon_size_normal
    val imageLarge: Int = R.dimen.waypoint_icon_size_large
    val mediumImageSize: Int = R.dimen.medium_dialog_image_size
    val largeImageSize: Int = R.dimen.image_size
    val imageDimen: Int = R.dimen.image_size
}
