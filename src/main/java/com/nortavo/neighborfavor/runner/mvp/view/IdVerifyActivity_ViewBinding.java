/*
 * Assigns three views from the given root to IdVerifyActivity fields using ButterKnife, and clears
 * them on unbind: the contactless and in-person fragment containers and the overlay loader.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class IdVerifyActivity_ViewBinding implements Unbinder {
  private IdVerifyActivity target;

  public IdVerifyActivity_ViewBinding(IdVerifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class; the quoted field
    // name is used in that error message.
    target.contactlessIdVerifyFragment = Utils.findRequiredViewAsType(source, R.id.id_verify_host_fragment, "field 'contactlessIdVerifyFragment'", FragmentContainerView.class);
    target.inPersonIdVerifyFragment = Utils.findRequiredViewAsType(source, R.id.in_person_id_verify_nav_host_fragment, "field 'inPersonIdVerifyFragment'", FragmentContainerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loader, "field 'progressBar'", OverlayStatefulLoader.class);
  }

  @Override
  public void unbind() {
    IdVerifyActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding.
    target.contactlessIdVerifyFragment = null;
    target.inPersonIdVerifyFragment = null;
    target.progressBar = null;
  }
}
