/*
 * Links ApplicantActivity's four view fields to their layout ids, failing fast if any is missing
 * or has the wrong type; unbind nulls them all and may run only once.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorProgressBar;

public class ApplicantActivity_ViewBinding implements Unbinder {
  private ApplicantActivity target;

  public ApplicantActivity_ViewBinding(ApplicantActivity target, View source) {
    this.target = target;

    target.logout = Utils.findRequiredView(source, R.id.applicant_logout, "field 'logout'");
    target.completeView = Utils.findRequiredView(source, R.id.applicant_complete, "field 'completeView'");
    target.contactBodyView = Utils.findRequiredViewAsType(source, R.id.applicant_contact_body, "field 'contactBodyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_applicant_progress, "field 'progressBar'", FavorProgressBar.class);
  }

  @Override
  public void unbind() {
    ApplicantActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;
    target.completeView = null;
    target.contactBodyView = null;
    target.progressBar = null;
  }
}
