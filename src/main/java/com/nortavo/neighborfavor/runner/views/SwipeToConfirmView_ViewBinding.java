/*
 * Attaches the swipe-to-confirm control's motion container, foreground and background texts,
 * background views and two Guideline bounds by id, and nulls them again on unbind. Every lookup is
 * required, so ButterKnife throws when an id is missing or has the wrong type.
 */
package com.nortavo.neighborfavor.runner.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class SwipeToConfirmView_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind then throws.
   */
  private SwipeToConfirmView target;

  public SwipeToConfirmView_ViewBinding(SwipeToConfirmView target, View source) {
    this.target = target;

    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_confirm_motion_container, "field 'motionLayout'", FavorMotionLayout.class);
    target.foregroundTextView = Utils.findRequiredViewAsType(source, R.id.swipe_to_confirm_foreground_text, "field 'foregroundTextView'", TextView.class);
    // The background views are looked up as plain View, so no type check applies to them.
    target.background = Utils.findRequiredView(source, R.id.swipe_to_confirm_background, "field 'background'");
    target.backgroundTextView = Utils.findRequiredViewAsType(source, R.id.swipe_to_confirm_background_text, "field 'backgroundTextView'", TextView.class);
    target.blueCTAView = Utils.findRequiredView(source, R.id.swipe_to_confirm_blue_background, "field 'blueCTAView'");
    // The two guidelines are fetched with their concrete Guideline type so the target view can
    // read and move them directly.
    target.blueBackgroundStartBound = Utils.findRequiredViewAsType(source, R.id.start_gl, "field 'blueBackgroundStartBound'", Guideline.class);
    target.blueBackgroundEndBound = Utils.findRequiredViewAsType(source, R.id.end_gl, "field 'blueBackgroundEndBound'", Guideline.class);
  }

  @Override
  public void unbind() {
    SwipeToConfirmView target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the view itself keeps nothing bound after this call.
    this.target = null;

    target.motionLayout = null;
    target.foregroundTextView = null;
    target.background = null;
    target.backgroundTextView = null;
    target.blueCTAView = null;
    target.blueBackgroundStartBound = null;
    target.blueBackgroundEndBound = null;
  }
}
