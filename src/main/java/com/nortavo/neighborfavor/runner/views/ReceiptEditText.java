package com.nortavo.neighborfavor.runner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

public class ReceiptEditText extends TextInputEditText {
    BackPressListener mCallback;

    public ReceiptEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(BackPressListener callback) {
        mCallback = callback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key reaches the callback. mCallback must be set first, or this
        // throws NullPointerException.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            BackPressListener backPressedListener = mCallback;
            backPressedListener.onBackPressed();
        }
        // Returning true consumes back key events before the input method sees them, so back no longer
        // closes the keyboard by itself. Other keys pass on as usual.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Keeps the cursor at the end after any text change made through setText.
        setSelection(getText().length());
    }

    interface BackPressListener {

        void onBackPressed();
    }

}
