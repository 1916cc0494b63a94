/*
 * Connects the fragment's list, toolbar button group and done button to its fields from the
 * inflated layout, and clears them on unbind. Each lookup is by id and checked type, so a layout
 * lacking one of these views fails during binding.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class VerifyItemsListFragment_ViewBinding implements Unbinder {
  private VerifyItemsListFragment target;

  public VerifyItemsListFragment_ViewBinding(VerifyItemsListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarGroup = Utils.findRequiredViewAsType(source, R.id.toolbar_buttons, "field 'mToolbarGroup'", ViewGroup.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'mButton'", Button.class);
  }

  @Override
  public void unbind() {
    VerifyItemsListFragment target = this.target;
    // Clearing target first lets unbind run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarGroup = null;
    target.mButton = null;
  }
}
