// Stand-in for the chat UIKit's status frame (com.sendbird.uikit.widgets.StatusFrameView): a frame over a
// list that shows the list's status.
package com.sendbird.uikit.widgets

import android.content.Context
import android.widget.FrameLayout

class StatusFrameView(context: Context) : FrameLayout(context) {
    enum class Status {
        LOADING,
        CONNECTION_ERROR,
        ERROR,
        EMPTY,
        NONE
    }
}
