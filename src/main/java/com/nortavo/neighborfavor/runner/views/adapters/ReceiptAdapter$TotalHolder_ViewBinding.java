/*
 * Connects a TotalHolder to its total_tv view, looked up by id in source and cast to TextView;
 * unbind nulls that field, releases the holder and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class ReceiptAdapter$TotalHolder_ViewBinding implements Unbinder {
  private ReceiptAdapter.TotalHolder target;

  public ReceiptAdapter$TotalHolder_ViewBinding(ReceiptAdapter.TotalHolder target, View source) {
    this.target = target;

    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptAdapter.TotalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTv = null;
  }
}
