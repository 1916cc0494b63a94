package app.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.sendbird.message.template.consts.Orientation
import layout.DividerParams

/**
 * A template's divider line.
 */
internal class DividerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(params: DividerParams, orientation: Orientation) {
        params.applyLayout(context, layoutParams, orientation)
        params.viewStyle.bindTo(this)
    }
}
