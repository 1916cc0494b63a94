package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

/**
 * Binds the login background image. ButterKnife.bind(activity) passes the window's decor view as
 * source. unbind() clears the field and throws if called a second time.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.activity_login_image, "field 'mBackgroundImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind() throws.
        this.target = null;

        target.mBackgroundImageView = null;
    }
}
