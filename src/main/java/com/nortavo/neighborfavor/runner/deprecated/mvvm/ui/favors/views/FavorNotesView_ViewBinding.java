/*
 * Assigns and clears FavorNotesView's five ButterKnife fields: the banner, the store items group,
 * the two text cards and the details card. The store header and address lookups in
 * FavorNotesView's onFinishInflate depend on mSectionStoreItems being set here first.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.DranoTroBanner;

public class FavorNotesView_ViewBinding implements Unbinder {
  private FavorNotesView target;

  public FavorNotesView_ViewBinding(FavorNotesView target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, so the inflated layout must contain all five
    // views with these types.
    target.mDetailsBanner = Utils.findRequiredViewAsType(source, R.id.section_butler_express_checkout, "field 'mDetailsBanner'", DranoTroBanner.class);
    target.mSectionStoreItems = Utils.findRequiredViewAsType(source, R.id.section_store_items, "field 'mSectionStoreItems'", ViewGroup.class);
    target.mPickupNotesView = Utils.findRequiredViewAsType(source, R.id.section_store_pickup_notes, "field 'mPickupNotesView'", TextFieldsetCardView.class);
    target.mStoreNotes = Utils.findRequiredViewAsType(source, R.id.section_store_delivery, "field 'mStoreNotes'", TextFieldsetCardView.class);
    target.mStoreDetails = Utils.findRequiredViewAsType(source, R.id.section_store_details, "field 'mStoreDetails'", DranoTroFieldsetCardview.class);
  }

  @Override
  public void unbind() {
    FavorNotesView target = this.target;
    // Clearing target first makes any repeat unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsBanner = null;
    target.mSectionStoreItems = null;
    target.mPickupNotesView = null;
    target.mStoreNotes = null;
    target.mStoreDetails = null;
  }
}
