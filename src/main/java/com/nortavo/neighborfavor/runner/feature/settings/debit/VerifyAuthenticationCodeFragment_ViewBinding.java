/*
 * Binds VerifyAuthenticationCodeFragment's code field, verify text and loader to its layout with
 * ButterKnife, and routes need-help clicks to onNeedHelpClicked. The constructor must receive the
 * inflated root as source. unbind releases the three fields and the click listener, and can
 * succeed only once.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.VerificationCodeEditText;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class VerifyAuthenticationCodeFragment_ViewBinding implements Unbinder {
  private VerifyAuthenticationCodeFragment target;

  private View needHelpView;

  public VerifyAuthenticationCodeFragment_ViewBinding(
      final VerifyAuthenticationCodeFragment target, View source) {
    this.target = target;

    View view;
    target.codeEditField = Utils.findRequiredViewAsType(source, R.id.enrollment_auth_code, "field 'codeEditField'", VerificationCodeEditText.class);
    target.verifyTextView = Utils.findRequiredViewAsType(source, R.id.enrollment_verify, "field 'verifyTextView'", TextView.class);
    target.statefulLoader = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'statefulLoader'", OverlayStatefulLoader.class);
    // The message names the handler method, so a missing id reports which click binding failed.
    view = Utils.findRequiredView(source, R.id.enrollment_need_help, "method 'onNeedHelpClicked'");
    needHelpView = view;
    // Debounced, so rapid repeat taps do not each reach onNeedHelpClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyAuthenticationCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEditField = null;
    target.verifyTextView = null;
    target.statefulLoader = null;

    // The listener still holds the fragment through the captured parameter, so it must be removed
    // for the fragment to be released.
    needHelpView.setOnClickListener(null);
    needHelpView = null;
  }
}
