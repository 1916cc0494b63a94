// Stand-in for the chat UIKit's text watcher helper (common.SimpleTextWatcher): a TextWatcher whose
// methods do nothing unless overridden.
package common

import android.text.Editable
import android.text.TextWatcher

interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
