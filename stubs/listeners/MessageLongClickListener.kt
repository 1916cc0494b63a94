// Stand-in for the chat UIKit's message long-press listener (under the tree's renamed package `listeners`):
// told which view of which row was long-pressed and the message shown there.
package listeners

import android.view.View

interface MessageLongClickListener<T> {
    fun onMessageLongClick(view: View, identifier: String, position: Int, message: T?)
}
