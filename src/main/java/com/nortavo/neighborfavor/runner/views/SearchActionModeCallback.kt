package com.nortavo.neighborfavor.runner.views

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Adds a search item to the text-selection menu of [view]; choosing it hands the selected text to
 * [SelectAndSearchTextView.onTextSearch].
 */
class SearchActionModeCallback(private val view: SelectAndSearchTextView) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(Menu.NONE, SEARCH_ITEM_ID, Menu.NONE, android.R.string.search_go)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId != SEARCH_ITEM_ID) return false
        val text = view.text
        val start = maxOf(0, minOf(view.selectionStart, view.selectionEnd))
        val end = maxOf(view.selectionStart, view.selectionEnd)
        view.onTextSearch(text.subSequence(start, end).toString())
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {}

    private companion object {
        const val SEARCH_ITEM_ID = 1
    }
}
