/*
 * Binds the title and description TextViews of an InstantPayDepositAccountViewHolder from its item
 * view, and nulls them on unbind.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class InstantPayDepositAccountViewHolder_ViewBinding implements Unbinder {
  private InstantPayDepositAccountViewHolder target;

  public InstantPayDepositAccountViewHolder_ViewBinding(InstantPayDepositAccountViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, naming the field in
    // the message.
    target.title = Utils.findRequiredViewAsType(source, 2131363679, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, 2131362405, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    InstantPayDepositAccountViewHolder target = this.target;
    // target is nulled on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
