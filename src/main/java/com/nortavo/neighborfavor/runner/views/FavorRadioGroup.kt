/*
 * Radio group that shows the checked option in bold and every other option in regular type, and
 * tracks which child is checked. Options built by addOption start in the regular font. The
 * listener set in the constructor sends every change to onCheckedChanged, which swaps the fonts on
 * the previous and the new button and records the new index and id. The SelectionListener is told
 * only about the first selection, while no previous id is stored.
 */
package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils

class FavorRadioGroup  : RadioGroup {

    private val selectedFont = ResourcesCompat.getFont(context, R.font.roboto_bold)
    private val unselectedFont = ResourcesCompat.getFont(context, R.font.roboto_regular)

    /**
     * Position of the checked button among all children, or -1 until the first check.
     */
    var selectedIndex : Int = -1
        private set

    /**
     * View id of the last checked button, used to restore its regular font on the next change; -1
     * means nothing has been checked yet.
     */
    private var selectedViewId : Int = -1

    private var favorRadioGroupListener : SelectionListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupCheckedListener()
    }

    private fun onCheckedChanged(checkedId: Int) {
        if (selectedViewId != -1) {
            val unSelectedRadioButton = findViewById<View>(selectedViewId) as RadioButton
            // Font changes are posted to the view's queue, so they run after this handler returns
            // rather than inline.
            post { applyUnselectedFont(unSelectedRadioButton) }
        } else {
            // Reached only when no button was checked before, so the listener hears just the first
            // selection and not later changes.
            favorRadioGroupListener?.onSelectionMade()
        }

        val selectedRadioButton = findViewById<View>(checkedId) as RadioButton
        post { applySelectedFont(selectedRadioButton) }

        selectedIndex = indexOfChild(selectedRadioButton)
        selectedViewId = checkedId
    }

    private fun applyUnselectedFont(unselectedRadioButton: RadioButton) {
        setFont(unselectedRadioButton, false)
    }

    private fun applySelectedFont(selectedRadioButton: RadioButton) {
        setFont(selectedRadioButton, true)
    }

    private fun setFont(radioButton: RadioButton, selected: Boolean) {
        if (selected) {
            radioButton.setTypeface(selectedFont)
        } else {
            radioButton.setTypeface(unselectedFont)
        }
    }

    fun addOption(text: String?, textSize: Float) {
        val radioButton = RadioButton(context)
        radioButton.text = text
        radioButton.layoutParams = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        radioButton.setTextColor(resources.getColorStateList(R.color.tuxedo_black))
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        setFont(radioButton, false)

        radioButton.buttonTintList = resources.getColorStateList(R.color.tuxedo_blurple)

        // The 16dp horizontal and 10dp vertical padding are converted to pixels for the current
        // display density.
        val horizontalPadding = ViewUtils.dpToPx(16f, context)
        val verticalPadding = ViewUtils.dpToPx(10f, context)
        radioButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        addView(radioButton)
    }

    fun setupCheckedListener() {
        this.setOnCheckedChangeListener { _, checkedId -> onCheckedChanged(checkedId) }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setListener(favorRadioGroupListener: SelectionListener) {
        this.favorRadioGroupListener = favorRadioGroupListener
    }

    interface SelectionListener {
        fun onSelectionMade()
    }
}
