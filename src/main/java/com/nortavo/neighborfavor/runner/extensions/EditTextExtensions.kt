package com.nortavo.neighborfavor.runner.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Add a [TextWatcher] to an [EditText] wrapped in a kotlin lambda
 *
 * @param block the block to execute after the text changes
 */
fun EditText.addOnTextChanged(block: (String) -> Unit) {
  // Each call adds another watcher. Earlier ones stay attached, and all of them run.
  addTextChangedListener(createTextWatcher(block))
}

/**
 * Create a new [TextWatcher] from a lambda
 *
 * @param block the block to process the input text
 * @return a text watcher that will run on changes to the edit text
 */
fun createTextWatcher(block: (String) -> Unit): TextWatcher {
  return object: TextWatcher {
    /**
     * Runs on every change, including setText from code, so changing this field's text inside
     * block calls it again.
     */
    override fun afterTextChanged(s: Editable?) {
      block(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // no-op
    }
  }
}
