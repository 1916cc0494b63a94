package icons

import androidx.annotation.DrawableRes
import com.nortavo.neighborfavor.runner.R

/**
 * Drawable ids of the app's shared icons, for painterResource in Compose screens.
 */
object AppIcons {

    @DrawableRes
    val arrowRight: Int = R.drawable.ic_arrow_right_rounded

    @DrawableRes
    fun info(): Int = R.drawable.ic_info

    @DrawableRes
    fun money(): Int = R.drawable.icon_nhc_money_default
}
