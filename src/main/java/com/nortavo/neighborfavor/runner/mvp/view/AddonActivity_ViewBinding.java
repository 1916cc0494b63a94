/*
 * Links the layout's views to AddonActivity's fields by id and wires the proceed and recognize
 * buttons to their click methods. The constructor does the binding; unbind clears every field and
 * removes both click listeners so the views no longer point back at the activity.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class AddonActivity_ViewBinding implements Unbinder {
  private AddonActivity target;

  /**
   * Keeps the two button views so unbind can detach their listeners later.
   */
  private View view7f0a0298;

  private View view7f0a05bf;

  public AddonActivity_ViewBinding(final AddonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails fast here.
    target.mAddonIconIv = Utils.findRequiredViewAsType(source, R.id.sub_customer_icon_iv, "field 'mAddonIconIv'", ImageView.class);
    target.mAddonTitleTv = Utils.findRequiredViewAsType(source, R.id.favor_add_on_title_tv, "field 'mAddonTitleTv'", TextView.class);
    target.mSubtextTv = Utils.findRequiredViewAsType(source, R.id.favor_add_on_subtext_tv, "field 'mSubtextTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.favor_add_on_items_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.favor_add_on_recognize_btn, "field 'mRecognizeButton' and method 'onRecognizeClick'");
    target.mRecognizeButton = Utils.castView(view, R.id.favor_add_on_recognize_btn, "field 'mRecognizeButton'", Button.class);
    view7f0a0298 = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before its own re-enable
    // post runs, on top of the activity's two-second lock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecognizeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_add_on_proceed_btn, "field 'mProceedButton' and method 'onProceedClick'");
    target.mProceedButton = Utils.castView(view, R.id.favor_add_on_proceed_btn, "field 'mProceedButton'", Button.class);
    view7f0a05bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProceedClick();
      }
    });
    target.mBorder = Utils.findRequiredView(source, R.id.favor_add_on_border_view, "field 'mBorder'");
  }

  @Override
  public void unbind() {
    AddonActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddonIconIv = null;
    target.mAddonTitleTv = null;
    target.mSubtextTv = null;
    target.mRecyclerView = null;
    target.mRecognizeButton = null;
    target.mProceedButton = null;
    target.mBorder = null;

    // Removing the listeners stops the anonymous click handlers from holding the activity.
    view7f0a0298.setOnClickListener(null);
    view7f0a0298 = null;
    view7f0a05bf.setOnClickListener(null);
    view7f0a05bf = null;
  }
}
