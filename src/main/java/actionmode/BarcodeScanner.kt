package actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import geometry.ApiResponse

/**
 * The text action-mode callback that ActionModeCallbackWrapper forwards to, with the insets of
 * the content the floating toolbar must not cover.
 */
interface BarcodeScanner {
    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean

    fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean

    fun onDestroyActionMode()

    fun getContentInsets(): ApiResponse

    fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean
}
