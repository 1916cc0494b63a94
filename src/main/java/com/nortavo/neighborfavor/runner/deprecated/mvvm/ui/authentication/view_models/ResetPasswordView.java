/*
 * A layout-inflated frame that holds an email field and a reset-password button, exposes both
 * through getters, and switches the email field's error state on or off through one boolean.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorEditText;

public class ResetPasswordView extends FrameLayout {

    @BindView(R.id.txt_email)
    FavorEditText mTxtEmail;

    @BindView(R.id.btn_reset_password)
    Button mBtnResetPassword;

    public ResetPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmailErrorVisible(boolean visible) {
        if (visible) {
            mTxtEmail.setErrorState();
        } else {
            mTxtEmail.clearErrorState();
        }
    }

    public FavorEditText getEmailTextView() {
        return mTxtEmail;
    }

    public Button getResetPasswordButton() {
        return mBtnResetPassword;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields are filled only by this bind, so the getters and setEmailErrorVisible return
        // or touch null views until inflation finishes; the email field then starts without an
        // error state.
        ButterKnife.bind(this);
        setEmailErrorVisible(false);
    }
}
