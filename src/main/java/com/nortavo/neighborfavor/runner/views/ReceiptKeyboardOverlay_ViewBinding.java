/*
 * Wires ReceiptKeyboardOverlay's view fields and its two click handlers to views found under a
 * source view, and undoes this in unbind(). Each required lookup fails with an error naming the
 * field or method if the id is absent or the view has the wrong type. The save button and the
 * dismiss area are kept in fields so unbind() can remove their listeners.
 */
package com.nortavo.neighborfavor.runner.views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class ReceiptKeyboardOverlay_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes any second unbind() throw.
   */
  private ReceiptKeyboardOverlay target;

  private View dismissAreaView;

  private View saveButtonView;

  public ReceiptKeyboardOverlay_ViewBinding(final ReceiptKeyboardOverlay target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the view is not found.
    view = Utils.findRequiredView(source, R.id.button_save, "field 'mSaveButton' and method 'onClickSave'");
    target.mSaveButton = Utils.castView(view, R.id.button_save, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    // A DebouncingOnClickListener ignores taps that arrive in quick succession, so onClickSave()
    // does not fire repeatedly from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.mPriceEditText = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mPriceEditText'", ReceiptEditText.class);
    target.mChargesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_charges, "field 'mChargesRecyclerView'", RecyclerView.class);
    target.mLoadingOverlay = Utils.findRequiredViewAsType(source, R.id.layout_charges_loading, "field 'mLoadingOverlay'", LinearLayout.class);
    target.mNoChargesOverlay = Utils.findRequiredViewAsType(source, R.id.overlay_no_charges, "field 'mNoChargesOverlay'", LinearLayout.class);
    target.mChargesLayout = Utils.findRequiredViewAsType(source, R.id.layout_charges, "field 'mChargesLayout'", LinearLayout.class);
    target.mChargesHeader = Utils.findRequiredViewAsType(source, R.id.text_charges, "field 'mChargesHeader'", TextView.class);
    // The dismiss area is bound only for its click handler and is not stored in any target field.
    view = Utils.findRequiredView(source, R.id.top_background_container, "method 'onDismissAreaClicked'");
    dismissAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissAreaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptKeyboardOverlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above catches a second call.
    this.target = null;

    target.mSaveButton = null;
    target.mPriceEditText = null;
    target.mChargesRecyclerView = null;
    target.mLoadingOverlay = null;
    target.mNoChargesOverlay = null;
    target.mChargesLayout = null;
    target.mChargesHeader = null;

    // Removing the listeners stops both views from keeping a reference to the overlay after
    // unbinding.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    dismissAreaView.setOnClickListener(null);
    dismissAreaView = null;
  }
}
