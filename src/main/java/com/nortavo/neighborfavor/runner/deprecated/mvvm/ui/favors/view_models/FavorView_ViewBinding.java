/*
 * Connects a FavorView to its layout by looking up four required child views by id and writing
 * them into its fields: two section containers, a DranoTroBanner and a ComposeView. unbind nulls
 * the same four fields and can run only once.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.DranoTroBanner;

public class FavorView_ViewBinding implements Unbinder {
  private FavorView target;

  @UiThread
  public FavorView_ViewBinding(FavorView target) {
    // With no separate source view, the target's own hierarchy is searched.
    this(target, target);
  }

  @UiThread
  public FavorView_ViewBinding(FavorView target, View source) {
    this.target = target;

    // Each lookup checks both presence and type; the quoted field name goes into ButterKnife's
    // error message if the id is missing.
    target.mSectionCustomer = Utils.findRequiredViewAsType(source, R.id.section_customer, "field 'mSectionCustomer'", ViewGroup.class);
    target.mSectionStoreItems = Utils.findRequiredViewAsType(source, R.id.section_store_items, "field 'mSectionStoreItems'", ViewGroup.class);
    target.mDetailsBanner = Utils.findRequiredViewAsType(source, R.id.favor_details_banner, "field 'mDetailsBanner'", DranoTroBanner.class);
    target.favorDetailCompose = Utils.findRequiredViewAsType(source, R.id.favor_detail, "field 'favorDetailCompose'", ComposeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorView target = this.target;
    // target is nulled just below, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionCustomer = null;
    target.mSectionStoreItems = null;
    target.mDetailsBanner = null;
    target.favorDetailCompose = null;
  }
}
