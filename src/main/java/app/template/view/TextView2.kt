package app.template.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.sendbird.message.template.consts.Orientation
import com.sendbird.message.template.consts.TemplateTheme
import layout.TextParams

/**
 * A template's text.
 */
internal class TextView2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /** The theme's text colour and the default size (14 sp). */
    fun setDefault(theme: TemplateTheme) {
        setTextColor(if (theme == TemplateTheme.Dark) Color.argb(224, 255, 255, 255) else Color.argb(224, 0, 0, 0))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    fun bind(params: TextParams, orientation: Orientation) {
        text = params.text
        params.maxTextLines?.let {
            maxLines = it
            ellipsize = TextUtils.TruncateAt.END
        }
        params.textStyle.applyTo(this)
        gravity = params.align.toGravity()
        params.applyLayout(context, layoutParams, orientation)
        params.viewStyle.bindTo(this)
    }
}
