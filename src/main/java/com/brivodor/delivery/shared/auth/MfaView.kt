/*
 * MfaView is a vertical LinearLayout that inflates a PIN entry layout and passes typed PINs and
 * action-button taps to one OnMfaActionListener. XML attributes set the code length, description
 * and loading state through the same property setters used at runtime, so the child views are
 * looked up before the attributes are read. A window-wide focus listener shows the soft keyboard
 * when an EditText takes focus and hides it otherwise. shake() plays a decaying horizontal wobble
 * on the PIN view in an error style, then clears the code.
 */
package com.brivodor.delivery.shared.auth

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import span.R

class MfaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface OnMfaActionListener {
        fun onCodeEntered(code: String)
        fun onActionClicked()
    }

    /**
     * This fires for focus changes anywhere in the window's view tree. A null newFocus, meaning
     * focus was lost, takes the hide branch.
     */
    private val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        if (newFocus is EditText && newFocus.isFocused) {
            showKeyboard(newFocus, context)
        } else {
            hideKeyboard(this, context)
        }
    }

    /**
     * The default 4 matches the fallback that init reads from the styled attributes.
     */
    private var maxCodeLengthBacking = 4

    private var loading: Boolean = false

    private val pinView: PinView
    private val progressBar: ProgressBar
    private val actionView: View
    private val descriptionView: TextView

    var listener: OnMfaActionListener? = null

    var maxCodeLength: Int
        get() = maxCodeLengthBacking
        set(value) {
            maxCodeLengthBacking = value
            pinView.pinNumberCount = value
        }

    var description: String? = null
        set(value) {
            field = value
            descriptionView.text = value
            // Null or empty text hides the description view entirely.
            descriptionView.isVisible = field.isNullOrEmpty().not()
        }

    var code: String
        get() = pinView.pin
        set(value) {
            pinView.setText(value)
        }

    var isLoading: Boolean
        get() = loading
        set(value) {
            this.loading = value
            actionView.isGone = value
            // The action button and progress bar are always in opposite visibility states.
            progressBar.isVisible = loading
        }

    init {
        orientation = VERTICAL

        // show or hide the keyboard when focus moves
        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)

        // add layout
        LayoutInflater.from(context).inflate(R.layout.mfa_view, this, true)

        // assign values
        pinView = findViewById(R.id.mfaPinView)
        progressBar = findViewById(R.id.mfaProgress)
        actionView = findViewById<View>(R.id.mfaActionButton).apply {
            setOnClickListener {
                listener?.onActionClicked()
            }
        }
        descriptionView = findViewById(R.id.mfaDescription)

        // Every setter below touches a child view, so this must run after the findViewById calls
        // above.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MfaView, 0, 0)

        try {
            maxCodeLength = typedArray.getInteger(R.styleable.MfaView_maxCodeLength, 4)
            description = typedArray.getString(R.styleable.MfaView_description)
            isLoading = typedArray.getBoolean(R.styleable.MfaView_isLoading, false)
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters throws.
            typedArray.recycle()
        }

        // The outer listener is read at call time, so it can be set or replaced after construction
        // and may be null.
        pinView.listener = object : PinView.OnPinChangedListener {
            override fun onPinChanged(pin: String) {
                listener?.onCodeEntered(pin)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first stops the registration from init, or from an earlier attach, being added
        // a second time.
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
        super.onDetachedFromWindow()
    }

    private fun hideKeyboard(view: View, context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showKeyboard(view: View, context: Context) {
        // Focus is requested before showSoftInput because the input method targets the focused
        // view.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun shakeView(textView: TextView) {
        fun oscillate(frequency: Float, decay: Float, time: Float): Float {
            // The result is sin(2π·3t)·e^(−2t). It is 0 at t=0 and t=1, so the view starts and
            // ends at its original x. At t=1/12 it is about 0.85, which gives an offset of about
            // −85 px out of the −100 passed to xBy.
            return (Math.sin(frequency.toDouble() * time * 2.0 * Math.PI) * Math.exp((-time * decay).toDouble())).toFloat()
        }

        val interpolator = TimeInterpolator { oscillate(3f, 2f, it) }
        textView.animate()
            .xBy(-100f)
            .setInterpolator(interpolator)
            .setDuration(500)
            .setListener(ShakeAnimatorListener(textView, this))
            .start()
    }

    /**
     * Clears the code in the PIN view.
     */
    fun clearCode() {
        pinView.text?.clear()
    }

    /**
     * Shake the pin view.
     */
    fun shake() {
        shakeView(pinView)
    }

    private class ShakeAnimatorListener(
        private val textView: TextView,
        private val mfaView: MfaView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The error appearance set in onAnimationStart lasts only for the 500 ms shake. The
            // code is then cleared and the default style restored.
            mfaView.clearCode()
            TextViewCompat.setTextAppearance(textView, R.style.MfaPinDefault)
        }

        override fun onAnimationStart(animation: Animator) {
            TextViewCompat.setTextAppearance(textView, R.style.MfaPinError)
        }
    }

    companion object
}
