/*
 * Connects a CompletedReceiptHolder to its row views: the constructor looks up the image, receipt
 * number and total views in source by id and stores them in the holder's fields, failing if any is
 * absent or of another type. unbind clears those fields and releases the holder, and a second call
 * throws IllegalStateException.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class ReceiptAdapter$CompletedReceiptHolder_ViewBinding implements Unbinder {
  private ReceiptAdapter.CompletedReceiptHolder target;

  public ReceiptAdapter$CompletedReceiptHolder_ViewBinding(ReceiptAdapter.CompletedReceiptHolder target,
      View source) {
    this.target = target;

    target.receiptIV = Utils.findRequiredViewAsType(source, R.id.receipt_image_iv, "field 'receiptIV'", ImageView.class);
    target.receiptTitleTv = Utils.findRequiredViewAsType(source, R.id.receipt_number_tv, "field 'receiptTitleTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.receipt_total_tv, "field 'totalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptAdapter.CompletedReceiptHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptIV = null;
    target.receiptTitleTv = null;
    target.totalTv = null;
  }
}
