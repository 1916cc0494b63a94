// Stand-in for the chat UIKit's message tap listener (under the tree's renamed package `listeners`): told which
// view of which row was tapped and the message shown there.
package listeners

import android.view.View

interface MessageClickListener<T> {
    fun onMessageClick(view: View, identifier: String, position: Int, message: T?)
}
