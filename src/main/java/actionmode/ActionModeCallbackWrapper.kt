/*
 * Adapts a BarcodeScanner to the platform ActionMode.Callback2 by forwarding the create, prepare,
 * item-click and destroy events to it and returning its answers unchanged. For floating action
 * modes, the content rectangle is built from the scanner's content insets.
 */
package actionmode

import geometry.ApiResponse
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class ActionModeCallbackWrapper(
    private val callback: BarcodeScanner
) : ActionMode.Callback2() {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onCreateActionMode(mode, menu)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // The mode argument is dropped because the scanner's destroy handler takes no parameters.
        callback.onDestroyActionMode()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val contentInsets: ApiResponse = callback.getContentInsets()
        // If the framework passes no rect, nothing is written.
        outRect?.set(
            contentInsets.left().toInt(),
            contentInsets.top().toInt(),
            contentInsets.right().toInt(),
            contentInsets.bottom().toInt()
        )
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onPrepareActionMode(mode, menu)
    }
}
