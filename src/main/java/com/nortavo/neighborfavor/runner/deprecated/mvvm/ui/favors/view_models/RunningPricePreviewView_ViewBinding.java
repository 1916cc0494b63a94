/*
 * Connects a RunningPricePreviewView to its layout: the constructor finds the required price
 * TextView by id and stores it in mPriceTextView, and unbind clears that field and throws if it is
 * called again.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class RunningPricePreviewView_ViewBinding implements Unbinder {
  private RunningPricePreviewView target;

  @UiThread
  public RunningPricePreviewView_ViewBinding(RunningPricePreviewView target) {
    // The target view is also the root searched for the price TextView.
    this(target, target);
  }

  @UiThread
  public RunningPricePreviewView_ViewBinding(RunningPricePreviewView target, View source) {
    this.target = target;

    // The lookup fails if price_pay_total is absent or is not a TextView.
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_pay_total, "field 'mPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningPricePreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTextView = null;
  }
}
