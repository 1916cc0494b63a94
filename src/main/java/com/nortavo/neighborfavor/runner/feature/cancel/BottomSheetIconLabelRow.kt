/*
 * A row view that inflates its own icon-and-label layout into itself and, once given a
 * ContactOption, shows that option's title and matching icon.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption

class BottomSheetIconLabelRow(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private var icon: ImageView
    private var label: TextView


    init {
        val mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mLayoutInflater?.inflate(R.layout.layout_shared_experience_bottom_sheet_row, this, true)

        icon = findViewById(R.id.icon)
        label = findViewById(R.id.label)
        // Clickable from construction, so the whole row can take clicks and not just its children.
        isClickable = true
    }

    fun bindContact(contactOption: ContactOption) {
        label.text = contactOption.displayTitle
        icon.setImageDrawable(ContactOptionActions.getContactOptionIcon(context, contactOption))
        // Binding also forces the row visible, whatever visibility it had before.
        visibility = VISIBLE
    }
}
