// Stand-in for the chat UIKit's message input component base (components.BaseInputView): a screen
// module component that creates its view, hands out its root and text field, is told when the channel
// changes, and reports text changes and clearing to the listeners set on it.
package components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sendbird.android.channel.GroupChannel

abstract class BaseInputView {
    var onInputTextChangedListener: ((CharSequence, Int, Int, Int) -> Unit)? = null
    var onInputClearedListener: ((EditText) -> Unit)? = null

    abstract fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View

    abstract fun getRootView(): View

    abstract fun getInput(): EditText

    open fun onChannelUpdated(channel: GroupChannel) {}

    open fun onInputTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onInputTextChangedListener?.invoke(s, start, before, count)
    }

    open fun onInputCleared(input: EditText) {
        onInputClearedListener?.invoke(input)
    }
}
