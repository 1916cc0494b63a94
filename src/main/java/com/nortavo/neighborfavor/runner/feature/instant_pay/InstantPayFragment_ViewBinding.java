/*
 * Connects eight view fields of InstantPayFragment to views found under the given root view, and
 * releases them in unbind. All lookups happen in the constructor, so binding fails at once, with
 * an exception naming the field, if a view is absent or has the wrong type. After unbind, the
 * fragment's view fields are null and this binder no longer holds the fragment, so it cannot be
 * unbound twice.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.views.EmbeddedStatefulLoader;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class InstantPayFragment_ViewBinding implements Unbinder {
  private InstantPayFragment target;

  public InstantPayFragment_ViewBinding(InstantPayFragment target, View source) {
    this.target = target;

    // Lookups run top to bottom. The first missing id throws and leaves every later field
    // unassigned.
    target.boltImage = Utils.findRequiredViewAsType(source, 2131362004, "field 'boltImage'", ImageView.class);
    target.paidTitle = Utils.findRequiredViewAsType(source, 2131362649, "field 'paidTitle'", TextView.class);
    target.depositSpeedTooltip = Utils.findRequiredViewAsType(source, 2131362404, "field 'depositSpeedTooltip'", TextView.class);
    target.payoutInfoList = Utils.findRequiredViewAsType(source, 2131363191, "field 'payoutInfoList'", RecyclerView.class);
    target.instantPayDisclaimer = Utils.findRequiredViewAsType(source, 2131362800, "field 'instantPayDisclaimer'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, 2131363730, "field 'actionButton'", Button.class);
    // Both loaders are checked against their own view classes, so an id pointing at another view
    // type fails here.
    target.overlayStatefulLoader = Utils.findRequiredViewAsType(source, 2131363167, "field 'overlayStatefulLoader'", OverlayStatefulLoader.class);
    target.embeddedStatefulLoader = Utils.findRequiredViewAsType(source, 2131362508, "field 'embeddedStatefulLoader'", EmbeddedStatefulLoader.class);
  }

  @Override
  public void unbind() {
    InstantPayFragment target = this.target;
    // The first call nulls target, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boltImage = null;
    target.paidTitle = null;
    target.depositSpeedTooltip = null;
    target.payoutInfoList = null;
    target.instantPayDisclaimer = null;
    target.actionButton = null;
    target.overlayStatefulLoader = null;
    target.embeddedStatefulLoader = null;
  }
}
