/*
 * Builds a white, vertical list of clickable settings rows from SettingsButtonItem entries, with
 * thin inset dividers between rows. setButtons is the entry point: it clears the layout, then
 * addButtons inflates one row per item, sets its label and click action, and calls addDivider
 * between rows.
 */
package com.nortavo.neighborfavor.runner.views.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.nortavo.neighborfavor.R
import com.nortavo.neighborfavor.runner.extensions.inflateLayout
import settings.SettingsButtonItem

/**
 * A List of Clickable Button [TextView]s
 */
class SettingsButtonList(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {
    /**
     * Divider thickness in pixels, read once at construction; toInt drops any fractional part of
     * the dimension.
     */
    private val dividerHeight = context.resources.getDimension(R.dimen.container_divider_header_height).toInt()

    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * Rows are appended in list order; an empty list leaves the layout empty.
     */
    private fun addButtons(buttons: List<SettingsButtonItem>) {
        for (button in buttons) {
            val item = inflateLayout(R.layout.settings_button_item)
            item.findViewById<TextView>(R.id.settings_button_text).setText(button.label)
            item.findViewById<View>(R.id.settings_button).setOnClickListener { button.onClick.invoke() }

            addView(item)
            // Skips the divider after any button equal to the last entry, so no divider trails the
            // list.
            if (button != buttons.last()) {
                addDivider()
            }
        }
    }

    private fun addDivider() {
        val divider = View(context)
        val dividerParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight)
        // Indents the divider from the start edge while its width still matches the parent.
        dividerParams.marginStart = divider.context.resources.getDimension(R.dimen.container_divider_item_padding).toInt()
        divider.layoutParams = dividerParams

        divider.setBackgroundColor(divider.resources.getColor(R.color.black_05))
        addView(divider)
    }

    // This doesn't diff, it just clears and re-adds the buttons
    fun setButtons(buttons: List<SettingsButtonItem>) {
        // Clearing first removes old rows and dividers, so repeated calls never stack lists.
        removeAllViews()
        addButtons(buttons)
    }
}
