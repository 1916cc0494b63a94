/*
 * Binds views from an inflated layout into fields of an IdVerifyFragment and routes user input
 * back to it. The constructor looks up every view as required, attaches debounced click listeners
 * to the zoom and accept buttons, and attaches text watchers to the two edit texts that forward
 * each change to the fragment. The four listened-to views are also kept in this object's own
 * fields so unbind can detach their listeners after the target's fields are nulled. Construct it
 * once per layout and call unbind once; a second unbind throws.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorEditText;
import com.nortavo.neighborfavor.runner.views.FavorTextInputLayout;

public final class IdVerifyFragment_ViewBinding implements Unbinder {
  private IdVerifyFragment target;

  /**
   * Kept apart from target.zoomInButton because unbind nulls the target's fields before it
   * detaches listeners.
   */
  private View view2131363908;

  private View view2131362737;

  /**
   * The watcher instance is stored because removeTextChangedListener only removes the same object
   * that was added.
   */
  private TextWatcher view2131362737TextWatcher;

  private View view2131362739;

  private TextWatcher view2131362739TextWatcher;

  private View view2131362935;

  public IdVerifyFragment_ViewBinding(final IdVerifyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field in its message if the id
    // is absent or the view has another type, so a mismatched layout fails at bind time.
    target.verifyIdTitle = Utils.findRequiredViewAsType(source, R.id.verify_id_title, "field 'verifyIdTitle'", TextView.class);
    target.verifyIdDescription = Utils.findRequiredViewAsType(source, R.id.verify_id_description, "field 'verifyIdDescription'", TextView.class);
    target.idImageLayout = Utils.findRequiredViewAsType(source, R.id.id_image_layout, "field 'idImageLayout'", ConstraintLayout.class);
    target.idImageView = Utils.findRequiredViewAsType(source, R.id.id_image_view, "field 'idImageView'", ImageView.class);
    // Fetched as a plain View first so one reference serves both the typed fragment field and the
    // listener setup; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.zoom_in_button, "field 'zoomInButton' and method 'onIdImageClick'");
    target.zoomInButton = Utils.castView(view, R.id.zoom_in_button, "field 'zoomInButton'", FloatingActionButton.class);
    view2131363908 = view;
    // The debouncing listener drops repeat taps that land before the first one is handled, so
    // onIdImageClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdImageClick();
      }
    });
    target.dobLayout = Utils.findRequiredViewAsType(source, R.id.dob_layout, "field 'dobLayout'", FavorTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.dob_edit_text, "field 'dobEditText' and method 'onDobTextChanged'");
    target.dobEditText = Utils.castView(view, R.id.dob_edit_text, "field 'dobEditText'", FavorEditText.class);
    view2131362737 = view;
    view2131362737TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only onTextChanged forwards, passing the whole current text on every edit, including text
      // set by code; the before and after hooks are left empty.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onDobTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362737TextWatcher);
    target.expLayout = Utils.findRequiredViewAsType(source, R.id.exp_layout, "field 'expLayout'", FavorTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.exp_edit_text, "field 'expEditText' and method 'onExpTextChanged'");
    target.expEditText = Utils.castView(view, R.id.exp_edit_text, "field 'expEditText'", FavorEditText.class);
    view2131362739 = view;
    view2131362739TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onExpTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362739TextWatcher);
    // The accept button gets the same debounced wiring as the zoom button, calling onNextClick.
    view = Utils.findRequiredView(source, R.id.accept_button, "field 'acceptButton' and method 'onNextClick'");
    target.acceptButton = Utils.castView(view, R.id.accept_button, "field 'acceptButton'", Button.class);
    view2131362935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    IdVerifyFragment target = this.target;
    // Makes unbind one-shot: the null target marks bindings already released, and a repeat call
    // throws instead of touching views that were dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyIdTitle = null;
    target.verifyIdDescription = null;
    target.idImageLayout = null;
    target.idImageView = null;
    target.zoomInButton = null;
    target.dobLayout = null;
    target.dobEditText = null;
    target.expLayout = null;
    target.expEditText = null;
    target.acceptButton = null;

    // Detaching through the stored references releases the anonymous listeners, each of which
    // captures the fragment, so the views no longer keep it alive.
    view2131363908.setOnClickListener(null);
    view2131363908 = null;
    ((TextView) view2131362737).removeTextChangedListener(view2131362737TextWatcher);
    // Removal must happen before the reference is nulled, or the watcher stays attached to the
    // edit text.
    view2131362737TextWatcher = null;
    view2131362737 = null;
    ((TextView) view2131362739).removeTextChangedListener(view2131362739TextWatcher);
    view2131362739TextWatcher = null;
    view2131362739 = null;
    view2131362935.setOnClickListener(null);
    view2131362935 = null;
  }
}
