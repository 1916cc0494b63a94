/*
 * Assigns and clears DranoTroItemView's three child-view fields using the platform icon, text1 and
 * text2 ids, as the ButterKnife binding for that view.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DranoTroItemView_ViewBinding implements Unbinder {
  private DranoTroItemView target;

  public DranoTroItemView_ViewBinding(DranoTroItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view has another
    // type.
    target.mIconView = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'mIconView'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'mTitleText'", TextView.class);
    target.mDetailsText = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'mDetailsText'", TextView.class);
  }

  @Override
  public void unbind() {
    DranoTroItemView target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconView = null;
    target.mTitleText = null;
    target.mDetailsText = null;
  }
}
