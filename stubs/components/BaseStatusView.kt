// Stand-in for the chat UIKit's status component base (components.BaseStatusView): a screen module
// component that creates its view and is told the screen's status (loading, empty, error, ...); `b` is the
// screen's call that changes the status.
package components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sendbird.uikit.widgets.StatusFrameView

abstract class BaseStatusView {
    abstract fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View

    open fun onStatusChanged(status: StatusFrameView.Status) {}

    /** Tells the component the screen's new status (short form of notifyStatusChanged). */
    fun b(status: StatusFrameView.Status) {
        onStatusChanged(status)
    }
}
