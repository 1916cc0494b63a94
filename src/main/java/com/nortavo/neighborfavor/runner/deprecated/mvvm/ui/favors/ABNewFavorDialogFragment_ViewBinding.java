/*
 * Fills the six view fields of the new-favor dialog by id and type from the inflated content. On
 * unbind it nulls each field and the target, so a second unbind throws IllegalStateException.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortavo.neighborfavor.runner.R;

public class ABNewFavorDialogFragment_ViewBinding implements Unbinder {
  private ABNewFavorDialogFragment target;

  public ABNewFavorDialogFragment_ViewBinding(ABNewFavorDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is absent, so the layout from inflateContent must
    // hold all six ids.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.nh_new_order_name, "field 'mNameTV'", TextView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.nh_new_order_avatar, "field 'mAvatarIV'", RoundedImageView.class);
    // Must be a MapView, because the fragment calls into it from each lifecycle hook and from
    // initMap.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.nh_new_order_details_map, "field 'mMapView'", MapView.class);
    target.mDetailsTV = Utils.findRequiredViewAsType(source, R.id.new_order_details, "field 'mDetailsTV'", TextView.class);
    target.mAcceptTV = Utils.findRequiredViewAsType(source, R.id.new_order_accept, "field 'mAcceptTV'", TextView.class);
    target.mDismissTV = Utils.findRequiredViewAsType(source, R.id.new_order_dismiss, "field 'mDismissTV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ABNewFavorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mAvatarIV = null;
    target.mMapView = null;
    target.mDetailsTV = null;
    target.mAcceptTV = null;
    target.mDismissTV = null;
  }
}
