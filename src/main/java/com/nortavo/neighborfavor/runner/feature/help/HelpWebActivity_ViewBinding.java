/*
 * Binds HelpWebActivity's toolbar field to the view with id toolbar when constructed, failing if
 * that view is missing; unbind nulls the field and may run only once.
 */
package com.nortavo.neighborfavor.runner.feature.help;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class HelpWebActivity_ViewBinding implements Unbinder {
  private HelpWebActivity target;

  public HelpWebActivity_ViewBinding(HelpWebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HelpWebActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
