/*
 * Finds the image pager and its tab strip in a fragment's root view, stores them in the fragment's
 * fields, and lets the caller release both references once.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nortavo.neighborfavor.runner.R;

public final class ImageInspectionFragment_ViewBinding implements Unbinder {
  private ImageInspectionFragment target;

  public ImageInspectionFragment_ViewBinding(ImageInspectionFragment target, View source) {
    this.target = target;

    // The required lookup throws if pager or pager_tabs is missing or has another type, so a wrong
    // layout fails at bind time.
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'imagePager'", ViewPager2.class);
    target.pagerTabs = Utils.findRequiredViewAsType(source, R.id.pager_tabs, "field 'pagerTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ImageInspectionFragment target = this.target;
    // Clearing target before the fields makes any repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePager = null;
    target.pagerTabs = null;
  }
}
