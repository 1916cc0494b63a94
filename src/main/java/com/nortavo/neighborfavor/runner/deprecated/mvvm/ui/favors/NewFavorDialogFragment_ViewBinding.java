/*
 * Binds and releases the six view fields of a NewFavorDialogFragment. The constructor looks each
 * field's view up by id in the given root view and stores it on the fragment, and unbind() clears
 * them again. A lookup throws if a view is missing or has the wrong type.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.nortavo.neighborfavor.runner.R;

public class NewFavorDialogFragment_ViewBinding implements Unbinder {
  private NewFavorDialogFragment target;

  public NewFavorDialogFragment_ViewBinding(NewFavorDialogFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mCustomerNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mCustomerNameTextView'", TextView.class);
    target.mAcceptTextView = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'mAcceptTextView'", TextView.class);
    target.mViewDetailsTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'mViewDetailsTextView'", TextView.class);
    target.mDismissTextView = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'mDismissTextView'", TextView.class);
    target.mTitleViewStub = Utils.findRequiredViewAsType(source, R.id.title_view_stub, "field 'mTitleViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    NewFavorDialogFragment target = this.target;
    // Clearing target first makes this binding single-use: a second unbind() finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the old layout.
    target.mMapView = null;
    target.mCustomerNameTextView = null;
    target.mAcceptTextView = null;
    target.mViewDetailsTextView = null;
    target.mDismissTextView = null;
    target.mTitleViewStub = null;
  }
}
