/*
 * Binds the reset password screen and exposes its email field, scroll view, progress bar, reset
 * button, form column and an image. The root is a ResetPasswordView rather than a plain layout.
 * Only bind exists, so the view must be inflated elsewhere before bind is called. bind resolves
 * the six child IDs in turn and, once all are present, casts the root to ResetPasswordView, which
 * is the type of both the field and getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordView;
import com.nortavo.neighborfavor.runner.views.FavorEditText;

public final class ResetPasswordBinding implements ViewBinding {
    /**
     * Typed as ResetPasswordView so getRoot can return that type and callers need no cast.
     */
    private final ResetPasswordView rootView;

    @NonNull
    public final FavorEditText email;

    @NonNull
    public final ScrollView loginForm;

    @NonNull
    public final ProgressBar loginProgress;

    @NonNull
    public final MaterialButton resetPasswordButton;

    @NonNull
    public final LinearLayout resetPasswordForm;

    @NonNull
    public final ImageView tuxFavorImageview;

    private ResetPasswordBinding(@NonNull ResetPasswordView rootView,
            @NonNull FavorEditText email, @NonNull ScrollView loginForm,
            @NonNull ProgressBar loginProgress, @NonNull MaterialButton resetPasswordButton,
            @NonNull LinearLayout resetPasswordForm, @NonNull ImageView tuxFavorImageview) {
        this.rootView = rootView;
        this.email = email;
        this.loginForm = loginForm;
        this.loginProgress = loginProgress;
        this.resetPasswordButton = resetPasswordButton;
        this.resetPasswordForm = resetPasswordForm;
        this.tuxFavorImageview = tuxFavorImageview;
    }

    @Override
    @NonNull
    public ResetPasswordView getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Any view under this ID that is not a FavorEditText fails this cast with
            // ClassCastException.
            id = R.id.email;
            FavorEditText email = (FavorEditText) ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            // Lookups continue in declaration order; a layout missing both login_form and
            // login_progress reports only login_form.
            id = R.id.login_form;
            ScrollView loginForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (loginForm == null) {
                break missingId;
            }

            id = R.id.login_progress;
            ProgressBar loginProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loginProgress == null) {
                break missingId;
            }

            id = R.id.reset_password_button;
            MaterialButton resetPasswordButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordButton == null) {
                break missingId;
            }

            id = R.id.reset_password_form;
            LinearLayout resetPasswordForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordForm == null) {
                break missingId;
            }

            id = R.id.tux_favor_imageview;
            ImageView tuxFavorImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tuxFavorImageview == null) {
                break missingId;
            }

            // The root cast happens last, after all six children are found, so a wrong root type
            // shows up as ClassCastException only for layouts that are otherwise complete.
            return new ResetPasswordBinding((ResetPasswordView) rootView, email, loginForm,
                    loginProgress, resetPasswordButton, resetPasswordForm, tuxFavorImageview);
        }
        // Builds the message from the resource name of the absent ID and throws
        // NullPointerException, the same exception type for every missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
