/*
 * Attaches the five view fields of the dialog by looking up each id under the given root view, and
 * clears them on unbind. Each lookup is required, so ButterKnife throws if an id is missing or has
 * the wrong type.
 */
package com.nortavo.neighborfavor.runner.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class SimpleFavorDialog_ViewBinding implements Unbinder {

  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SimpleFavorDialog target;

  public SimpleFavorDialog_ViewBinding(SimpleFavorDialog target, View view) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(view, R.id.dialog_layout_title,
        "field 'titleView'", TextView.class);

    target.bodyView = Utils.findRequiredViewAsType(view, R.id.dialog_layout_body,
        "field 'bodyView'", TextView.class);

    target.primaryButton = Utils.findRequiredViewAsType(view, R.id.dialog_layout_action_button_primary,
        "field 'primaryButton'", Button.class);

    target.iconView = Utils.findRequiredViewAsType(view, R.id.dialog_layout_image,
        "field 'iconView'", ImageView.class);

    target.secondaryButton = Utils.findRequiredViewAsType(view, R.id.dialog_layout_action_button_secondary,
        "field 'secondaryButton'", Button.class);
  }

  @Override
  public void unbind() {
    SimpleFavorDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields so a repeated unbind fails at the check above.
    this.target = null;

    target.titleView = null;
    target.bodyView = null;
    target.primaryButton = null;
    target.iconView = null;
    target.secondaryButton = null;
  }
}
