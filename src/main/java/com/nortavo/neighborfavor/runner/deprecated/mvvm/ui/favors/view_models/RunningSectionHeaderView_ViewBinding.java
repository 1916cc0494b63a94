/*
 * Connects a RunningSectionHeaderView to its layout: the constructor looks up the rounded image,
 * the title and the two action icons by id and assigns them to the view's fields, and unbind nulls
 * all four. The lookups happen once, at construction.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nortavo.neighborfavor.runner.R;

public class RunningSectionHeaderView_ViewBinding implements Unbinder {
  private RunningSectionHeaderView target;

  @UiThread
  public RunningSectionHeaderView_ViewBinding(RunningSectionHeaderView target) {
    // The header itself is the root that is searched.
    this(target, target);
  }

  @UiThread
  public RunningSectionHeaderView_ViewBinding(RunningSectionHeaderView target, View source) {
    this.target = target;

    // The image must be a RoundedImageView, not just any ImageView, for the typed lookup to
    // succeed.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.section_header_image, "field 'mImageView'", RoundedImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.section_header_title, "field 'mTitleTextView'", TextView.class);
    target.mActionBtn1 = Utils.findRequiredViewAsType(source, R.id.section_header_action_icon_1, "field 'mActionBtn1'", ImageView.class);
    target.mActionBtn2 = Utils.findRequiredViewAsType(source, R.id.section_header_action_icon_2, "field 'mActionBtn2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningSectionHeaderView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mActionBtn1 = null;
    target.mActionBtn2 = null;
  }
}
