/*
 * Binds the checklist fragment's toolbar and recycler view by id, and clears both fields plus the
 * target on unbind.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class FavorChecklistFragment_ViewBinding implements Unbinder {
  private FavorChecklistFragment target;

  public FavorChecklistFragment_ViewBinding(FavorChecklistFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the source view lacks the id or holds another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavorChecklistFragment target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
