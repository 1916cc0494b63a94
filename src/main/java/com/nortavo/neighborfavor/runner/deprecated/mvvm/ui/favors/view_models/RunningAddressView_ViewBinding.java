/*
 * Connects a RunningAddressView to its layout: the constructor finds the title and detail
 * TextViews by id and assigns them to the view's fields, and unbind sets both back to null.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class RunningAddressView_ViewBinding implements Unbinder {
  private RunningAddressView target;

  @UiThread
  public RunningAddressView_ViewBinding(RunningAddressView target) {
    // Uses the target as its own search root.
    this(target, target);
  }

  @UiThread
  public RunningAddressView_ViewBinding(RunningAddressView target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.runner_address_title, "field 'mTitleTextView'", TextView.class);
    // Both views are required; a missing id or a view that is not a TextView makes the lookup
    // fail.
    target.mDetailTextView = Utils.findRequiredViewAsType(source, R.id.runner_address_detail, "field 'mDetailTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningAddressView target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mDetailTextView = null;
  }
}
