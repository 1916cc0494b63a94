/*
 * Connects three child views of an announcement row to fields of AnnouncementItemView and later
 * releases them. The constructor looks each view up by id and checked type, and unbind nulls those
 * fields so the item no longer holds the views.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.view_models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class AnnouncementItemView_ViewBinding implements Unbinder {
  private AnnouncementItemView target;

  public AnnouncementItemView_ViewBinding(AnnouncementItemView target, View source) {
    this.target = target;

    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.announcement_time, "field 'mTimeView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.announcement_title, "field 'mTitleView'", TextView.class);
    target.mUnreadIndicator = Utils.findRequiredViewAsType(source, R.id.unread_circle, "field 'mUnreadIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnnouncementItemView target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeView = null;
    target.mTitleView = null;
    target.mUnreadIndicator = null;
  }
}
