package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView extension with setup for search actions */
class SelectAndSearchTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setTextIsSelectable(true)
        // Selection is enabled first so this callback's action mode can appear.
        customSelectionActionModeCallback = SearchActionModeCallback(this)

    }

    /** A function picked up for providing text search strings */
    var onTextSearch: (String) -> Unit = {}
}
