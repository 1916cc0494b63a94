/*
 * Assigns the reset-password view's email field and button by id at construction, and nulls them
 * on unbind; each binding can be unbound once.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorEditText;

public class ResetPasswordView_ViewBinding implements Unbinder {
  private ResetPasswordView target;

  public ResetPasswordView_ViewBinding(ResetPasswordView target, View view) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has another type.
    target.mTxtEmail = Utils.findRequiredViewAsType(view, R.id.txt_email, "field 'mTxtEmail'", FavorEditText.class);
    target.mBtnResetPassword = Utils.findRequiredViewAsType(view, R.id.btn_reset_password, "field 'mBtnResetPassword'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPasswordView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtEmail = null;
    target.mBtnResetPassword = null;
  }
}
