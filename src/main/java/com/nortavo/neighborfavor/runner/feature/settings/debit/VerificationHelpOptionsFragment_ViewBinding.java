/*
 * Links the resend-code view in a VerificationHelpOptionsFragment's layout to its
 * onResendCodeClicked handler, and undoes that link in unbind.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class VerificationHelpOptionsFragment_ViewBinding implements Unbinder {
  private VerificationHelpOptionsFragment target;

  private View resendCodeView;

  public VerificationHelpOptionsFragment_ViewBinding(final VerificationHelpOptionsFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks action_resend_code; the description string names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.action_resend_code, "method 'onResendCodeClicked'");
    resendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's hold on the fragment, so the fragment can be freed
    // after unbind.
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;
  }
}
