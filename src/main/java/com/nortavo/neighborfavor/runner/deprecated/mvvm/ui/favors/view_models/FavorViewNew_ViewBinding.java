/*
 * Connects a FavorViewNew to its layout: the constructor finds the required ComposeView by id in
 * the source view and stores it in favorDetailCompose, and unbind clears that field.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class FavorViewNew_ViewBinding implements Unbinder {
  private FavorViewNew target;

  @UiThread
  public FavorViewNew_ViewBinding(FavorViewNew target) {
    // The single-argument form searches the target's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public FavorViewNew_ViewBinding(FavorViewNew target, View source) {
    this.target = target;

    target.favorDetailCompose = Utils.findRequiredViewAsType(source, R.id.favor_detail, "field 'favorDetailCompose'", ComposeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorViewNew target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorDetailCompose = null;
  }
}
