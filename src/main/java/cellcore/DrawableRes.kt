package cellcore

import com.nortavo.neighborfavor.runner.R

/**
 * Drawable resources of the favor cell.
 */
object DrawableRes {
    val defaultRightLeadingIcon: Int = R.drawable.angle_right
}
