/*
 * Connects LoginFragment's @BindView fields to the views of an inflated layout and later clears
 * them. The constructor looks up each of the six views by id and casts it to its field's type.
 * unbind nulls all six fields and the stored target, so a second unbind throws.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each lookup is required: ButterKnife's Utils throws when the id is missing or the view has the
   * wrong type, naming the field in its message.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.loginViewGroup = Utils.findRequiredViewAsType(source, R.id.fragment_login_view_group, "field 'loginViewGroup'", ViewGroup.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_email_edit_text, "field 'emailEditText'", FavorEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_edit_text, "field 'passwordEditText'", EditText.class);
    target.resetPasswordView = Utils.findRequiredView(source, R.id.fragment_login_reset_password, "field 'resetPasswordView'");
    target.altActionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_login_sign_up, "field 'altActionTextView'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_button_next, "field 'ctaButton'", Button.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target before the fields makes unbind one-shot, because a second call finds null
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginViewGroup = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.resetPasswordView = null;
    target.altActionTextView = null;
    target.ctaButton = null;
  }
}
