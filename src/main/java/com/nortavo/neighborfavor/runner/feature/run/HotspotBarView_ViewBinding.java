/*
 * Binds a HotspotBarView's title, body and navigate views from a source view at construction and
 * clears them in unbind, which may be called only once.
 */
package com.nortavo.neighborfavor.runner.feature.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class HotspotBarView_ViewBinding implements Unbinder {
  private HotspotBarView target;

  public HotspotBarView_ViewBinding(HotspotBarView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view is not of the given class, so a
    // layout lacking any of the three fails construction.
    target.titleTextView = Utils.findRequiredViewAsType(source, 2131362711, "field 'titleTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, 2131362708, "field 'bodyTextView'", TextView.class);
    target.navigateImageView = Utils.findRequiredViewAsType(source, 2131362710, "field 'navigateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotspotBarView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.bodyTextView = null;
    target.navigateImageView = null;
  }
}
