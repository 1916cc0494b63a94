/*
 * Binds four views of an OverlayStatefulLoader by id from a source view, and clears them again
 * through unbind.
 */
package com.nortavo.neighborfavor.runner.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.R;

public final class OverlayStatefulLoader_ViewBinding implements Unbinder {
  private OverlayStatefulLoader target;

  public OverlayStatefulLoader_ViewBinding(OverlayStatefulLoader target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so the layout
    // must contain all four views.
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loader_animation_spinner, "field 'loadingSpinner'", ImageView.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loader_animation_image, "field 'loadingImageView'", ImageView.class);
    target.terminalImageView = Utils.findRequiredViewAsType(source, R.id.loader_terminal_image, "field 'terminalImageView'", SpringImageView.class);
    target.loaderMessage = Utils.findRequiredViewAsType(source, R.id.loader_message, "field 'loaderMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    OverlayStatefulLoader target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinner = null;
    target.loadingImageView = null;
    target.terminalImageView = null;
    target.loaderMessage = null;
  }
}
