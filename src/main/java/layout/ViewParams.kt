package layout

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sendbird.message.template.consts.Orientation
import com.sendbird.message.template.consts.SizeType
import util.UnitConverter

/**
 * What every template element has: its width and height and its view style.
 */
interface ViewParams {
    val width: AssignmentRouter
    val height: AssignmentRouter
    val viewStyle: ViewStyle

    /**
     * Sets the element's size on its layout params: fixed sizes are dp, flex sizes fill or wrap. In a
     * LinearLayout the flex weight goes on the parent's direction ([orientation]).
     */
    fun applyLayout(context: Context, layoutParams: ViewGroup.LayoutParams, orientation: Orientation) {
        layoutParams.width = width.toPixels(context)
        layoutParams.height = height.toPixels(context)
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.weight = when (orientation) {
                Orientation.Row -> width.flexWeight
                Orientation.Column -> height.flexWeight
            }
        }
    }

    private fun AssignmentRouter.toPixels(context: Context): Int =
        if (type == SizeType.Fixed) UnitConverter.toPixels(context.resources, resolvedValue) else resolvedValue
}
