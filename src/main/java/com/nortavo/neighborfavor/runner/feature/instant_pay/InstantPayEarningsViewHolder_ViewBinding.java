/*
 * Binds an InstantPayEarningsViewHolder's title, earnings value, tooltip button and tooltip group
 * to views under its item view. unbind nulls these fields so the holder stops referencing the
 * views.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class InstantPayEarningsViewHolder_ViewBinding implements Unbinder {
  private InstantPayEarningsViewHolder target;

  public InstantPayEarningsViewHolder_ViewBinding(InstantPayEarningsViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, 2131362473, "field 'title'", TextView.class);
    target.earningsValue = Utils.findRequiredViewAsType(source, 2131363823, "field 'earningsValue'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted without a cast check.
    target.toolTipButton = Utils.findRequiredView(source, 2131363717, "field 'toolTipButton'");
    // Group comes from ConstraintLayout, and the lookup fails if the found view is a different
    // class.
    target.toolTipGroup = Utils.findRequiredViewAsType(source, 2131363718, "field 'toolTipGroup'", Group.class);
  }

  @Override
  public void unbind() {
    InstantPayEarningsViewHolder target = this.target;
    // Only the first unbind succeeds, since target is cleared immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.earningsValue = null;
    target.toolTipButton = null;
    target.toolTipGroup = null;
  }
}
