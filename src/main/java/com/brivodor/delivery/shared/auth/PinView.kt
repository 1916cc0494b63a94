/*
 * EditText that, after each rebuild, holds exactly pinNumberCount characters: the typed digits
 * followed by space placeholders carrying pill image spans, filled at the cursor slot while
 * focused and outlined elsewhere. Every edit, focus change or selection change rebuilds that text
 * and moves the cursor to the first placeholder, so input goes after the typed digits. The
 * listener receives the digits-only pin after each rebuild.
 */
package com.brivodor.delivery.shared.auth

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import span.CharacterImageSpan
import span.R

/**
 * [PinView] is a custom widget that shows a view to input
 * PIN codes.
 *
 * It allows you, when writing, delete or moving to a position
 * (by clicks on the field) to move the text cursor to the first
 * empty position.
 *
 * If you want to listen for pin changes to the input text use
 * the provided [OnPinChangedListener]
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs), TextWatcher, View.OnFocusChangeListener {

    var listener: OnPinChangedListener? = null

    /**
     * Read from the pinNumberCount attribute, default 4, before init runs; the text itself is not
     * formatted until the first rebuild.
     */
    private var pinNumberCountBacking = readPinNumberCount(attrs)

    init {
        addTextChangedListener(this)
        // super is called directly because this class's overrides of these three setters throw.
        super.setCursorVisible(false)
        super.setKeyListener(DigitsKeyListener.getInstance("1234567890"))
        super.setOnFocusChangeListener(this)
    }

    private fun appendSelectedSpan(builder: SpannableStringBuilder) {
        builder.append(" ", getSelectedImageSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun appendUnselectedSpan(builder: SpannableStringBuilder) {
        builder.append(" ", getUnselectedImageSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun readPinNumberCount(attrs: AttributeSet?): Int {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PinView, 0, 0)

        try {
            return typedArray.getInteger(R.styleable.PinView_pinNumberCount, 4)
        } finally {
            typedArray.recycle()
        }
    }

    private fun moveCursorToFirstEmpty() {
        // First placeholder, or the end when every slot holds a digit; e.g. "12" plus two
        // placeholders gives 2.
        val index = text?.indexOfFirst { it.isWhitespace() }
            ?.takeUnless { it < 0 } ?: length()

        // setSelection triggers onSelectionChanged, which calls back here; the guard stops that
        // from looping.
        if (index != selectionStart) {
            setSelection(index)
        }
    }

    var pinNumberCount: Int
        get() = pinNumberCountBacking
        set(value) {
            pinNumberCountBacking = value
            setText(getFormattedText())
        }

    private fun getFormattedText(): SpannableStringBuilder {
        val value = SpannableStringBuilder()

        @Suppress("LoopToCallChain")
        for (i in 0 until pinNumberCount) {
            val char = text?.getOrNull(i)?.takeIf { it.isDigit() }
            if (char != null) {
                value.append(char)
            } else if (i == selectionStart && isFocused) {
                appendSelectedSpan(value)
            } else {
                appendUnselectedSpan(value)
            }
        }

        return value
    }

    private fun getSelectedImageSpan(): ImageSpan {
        return CharacterImageSpan(context, R.drawable.ic_shape_pill_horizontal_filled, '8')
    }

    private fun getUnselectedImageSpan(): ImageSpan {
        return CharacterImageSpan(context, R.drawable.ic_shape_pill_horizontal_outline, '8')
    }

    /**
     * Returns the current pin code.
     */
    val pin: String
        get() = with(StringBuilder()) {
            // Placeholders are spaces, so keeping digits only yields just the typed code.
            text?.filter { it.isDigit() }?.forEach { append(it) }
            toString()
        }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Removed during the rebuild so setText does not re-enter this method; the pin is reported
        // only after the watcher is back.
        removeTextChangedListener(this)

        // getFormattedText reads the selection before setText replaces the text.
        setText(getFormattedText())
        moveCursorToFirstEmpty()

        addTextChangedListener(this)

        listener?.onPinChanged(pin)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Rebuilding here swaps the filled slot in or out as focus changes, and also re-reports
        // the pin.
        afterTextChanged(text)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        moveCursorToFirstEmpty()
    }

    override fun setCursorVisible(visible: Boolean) {
        disallowCursorVisible(visible)
    }

    override fun setKeyListener(input: KeyListener?) {
        disallowKeyListener(input)
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        disallowFocusChangeListener(listener)
    }

    /**
     * Nothing-typed, so each override above always ends in an exception.
     */
    fun disallowCursorVisible(visible: Boolean): Nothing =
        throw UnsupportedOperationException()

    fun disallowKeyListener(input: KeyListener?): Nothing =
        throw UnsupportedOperationException()

    fun disallowFocusChangeListener(listener: OnFocusChangeListener?): Nothing =
        throw UnsupportedOperationException()

    interface OnPinChangedListener {
        fun onPinChanged(pin: String)
    }

    companion object
}
