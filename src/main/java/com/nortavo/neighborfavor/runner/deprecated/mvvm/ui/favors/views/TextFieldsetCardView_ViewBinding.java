/*
 * Assigns TextFieldsetCardView's title and details fields from the inflated layout and nulls them
 * on unbind.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class TextFieldsetCardView_ViewBinding implements Unbinder {
  private TextFieldsetCardView target;

  public TextFieldsetCardView_ViewBinding(TextFieldsetCardView target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view is not a TextView.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleText'", TextView.class);
    target.mDetailsText = Utils.findRequiredViewAsType(source, R.id.text_details, "field 'mDetailsText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextFieldsetCardView target = this.target;
    // Clearing target first makes any repeat unbind throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mDetailsText = null;
  }
}
