/*
 * A numeric field for a six-digit code that always shows six characters, with each missing digit
 * padded by a hyphen. On every edit afterTextChanged strips the hyphens, trims extra input or
 * re-pads, writes the result back with its own watcher detached, and puts the cursor on the first
 * hyphen. When six digits are present the listener receives the digits alone. Focus changes swap
 * the underline background.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.nortavo.neighborfavor.runner.R

class VerificationCodeEditText : TextInputEditText,
    TextWatcher,
    View.OnTouchListener,
    View.OnFocusChangeListener {

    /**
     * Only the XML-inflation constructor exists, and it runs initView.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    companion object {
        private const val PLACEHOLDER_TEXT = "------"

        private const val HYPHEN = "-"
        private const val MAX_DIGITS = 6
    }

    /**
     * Receives the six digits, without hyphens, once the code is complete.
     */
    var verificationCodeEditTextListener: VerificationCodeListener? = null

    private fun notifyCodeComplete(code: String) {
        verificationCodeEditTextListener?.onVerificationCode(code)
    }

    private fun stripHyphens(code: String): String = code.replace(HYPHEN, "")

    // this is a little smarter than simply setting the selection point to the end. It figures out where the first
    // hyphen is, and then sets the point there.
    private fun moveCursorToFirstHyphen() {
        // indexOfFirst gives -1 when there is no hyphen, and the elvis gives -1 when text is null,
        // so the cursor goes to the end; for "12----" it lands at index 2.
        val firstHyphen = text?.indexOfFirst { it == '-' } ?: -1
        setSelection(if (firstHyphen == -1) length() else firstHyphen)
    }

    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        moveCursorToFirstHyphen()
        // Returning false leaves the touch to the normal EditText handling.
        return false
    }

    override fun onFocusChange(p0: View?, isFocused: Boolean) {
        if (isFocused) {
            moveCursorToFirstHyphen()
            setBackgroundResource(R.drawable.divider_focused)
        } else {
            setBackgroundResource(R.drawable.divider_neutral_dark)
        }
    }

    override fun afterTextChanged(p0: Editable?) {

        var phoneCode = stripHyphens(p0.toString())
        var newText = phoneCode

        val hasContent = phoneCode.isNotEmpty()

        if (hasContent) {
            setTextColor(ContextCompat.getColor(context, R.color.color_dark_grey2))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.color_dark_grey))
        }

        // With more than six digits, the last character is dropped, e.g. "1234567" becomes
        // "123456", and no notification is sent on this pass.
        if (phoneCode.length > MAX_DIGITS) {

            // remove the latest character if the length is over the max
            newText = phoneCode.substring(0, phoneCode.length - 1)

        } else {

            // dump some 'placeholder text' on screen
            val diff = MAX_DIGITS - phoneCode.length
            // Pads to six characters, e.g. "12" becomes "12----".
            newText = phoneCode + "-".repeat(diff)

            // Stripping the padded text gives back the digits alone, so the length reaches six
            // only when six real digits were entered.
            phoneCode = stripHyphens(newText)

            // if placeholder hyphen are all replaced, we are good to go
            if (phoneCode.length == MAX_DIGITS) {
                notifyCodeComplete(phoneCode)
            }
        }

        // The watcher is detached during setText so the rewrite does not re-enter
        // afterTextChanged, then reattached for the next edit.
        removeTextChangedListener(this)
        setText(newText)
        addTextChangedListener(this)
        moveCursorToFirstHyphen()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Moves the cursor to the first hyphen each time the text is about to change.
        moveCursorToFirstHyphen()
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    fun initView() {
        super.setLetterSpacing(1.2F)
        setBackgroundResource(R.drawable.divider_neutral_dark)
        // The placeholder is set before the watcher is added, so it does not trigger
        // afterTextChanged.
        setText(PLACEHOLDER_TEXT)
        this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
        onFocusChangeListener = this
        // The cursor is hidden, so the hyphens alone show where the next digit goes.
        isCursorVisible = false
        addTextChangedListener(this)
    }
}
