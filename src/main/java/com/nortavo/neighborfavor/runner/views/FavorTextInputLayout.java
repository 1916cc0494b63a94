/*
 * Input layout with a fixed error text style and font that mirrors its error onto the wrapped
 * field: a non-null error puts the field in its error state, while a null error or disabling
 * errors clears it.
 */
package com.nortavo.neighborfavor.runner.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

public class FavorTextInputLayout extends TextInputLayout {

    public FavorTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setErrorTextAppearance(2132083387);
        setTypeface(ResourcesCompat.getFont(getContext(), 2131296263));
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        // The wrapped field must be a FavorEditText or the cast throws ClassCastException; with no
        // field attached, only the layout changes.
        if (getEditText() != null) {
            if (error != null) {
                ((FavorEditText) getEditText()).setErrorState();
            } else {
                ((FavorEditText) getEditText()).clearErrorState();
            }
        }
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        super.setErrorEnabled(enabled);
        if (!enabled && getEditText() != null) {
            ((FavorEditText) getEditText()).clearErrorState();
        }
    }
}
