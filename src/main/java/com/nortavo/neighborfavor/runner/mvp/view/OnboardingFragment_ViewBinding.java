/*
 * Copies twenty onboarding views, found by id in one source view, into the fragment's fields, and
 * clears them again on unbind. Every lookup is optional, so a source holding only some of these
 * ids still binds. Each absent id leaves its field null, and the fragment must null-check any
 * field its current source may not contain. The constructor must run before the fields are read,
 * and unbind may run only once per binding.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorEditText;

public final class OnboardingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how unbind detects a repeat
   * call.
   */
  private OnboardingFragment target;

  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    this.target = target;

    // A missing id yields null here rather than an exception. For example, a source with only
    // step_title and step_body leaves the other eighteen fields null.
    target.title = Utils.findOptionalViewAsType(source, R.id.step_title, "field 'title'", TextView.class);
    target.body = Utils.findOptionalViewAsType(source, R.id.step_body, "field 'body'", TextView.class);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.welcome_image_view, "field 'imageView'", ImageView.class);
    target.profileImageView = Utils.findOptionalViewAsType(source, R.id.profile_image_view, "field 'profileImageView'", RoundedImageView.class);
    // Text inputs are bound as their TextInputLayout wrappers, so callers reach the typed text
    // through the layout's inner edit text.
    target.firstNameEdit = Utils.findOptionalViewAsType(source, R.id.first_name_edit, "field 'firstNameEdit'", TextInputLayout.class);
    target.lastNameEdit = Utils.findOptionalViewAsType(source, R.id.last_name_edit, "field 'lastNameEdit'", TextInputLayout.class);
    target.dobEdit = Utils.findOptionalViewAsType(source, R.id.dob_edit, "field 'dobEdit'", TextView.class);
    target.dobError = Utils.findOptionalViewAsType(source, R.id.birth_error, "field 'dobError'", TextView.class);
    target.streetAddressEdit = Utils.findOptionalViewAsType(source, R.id.street_address_edit, "field 'streetAddressEdit'", TextInputLayout.class);
    target.zipcodeEdit = Utils.findOptionalViewAsType(source, R.id.zipcode_edit, "field 'zipcodeEdit'", TextInputLayout.class);
    target.routingNumberEdit = Utils.findOptionalViewAsType(source, R.id.routing_number_edit, "field 'routingNumberEdit'", TextInputLayout.class);
    target.routingNumberConfirmEdit = Utils.findOptionalViewAsType(source, R.id.confirm_routing_number_edit, "field 'routingNumberConfirmEdit'", TextInputLayout.class);
    target.accountNumberEdit = Utils.findOptionalViewAsType(source, R.id.account_number_edit, "field 'accountNumberEdit'", TextInputLayout.class);
    target.accountNumberConfirmEdit = Utils.findOptionalViewAsType(source, R.id.confirm_account_number_edit, "field 'accountNumberConfirmEdit'", TextInputLayout.class);
    target.ssnNumberEdit = Utils.findOptionalViewAsType(source, R.id.ssn_number_edit, "field 'ssnNumberEdit'", TextInputLayout.class);
    // If a view with this id exists but is not an AppCompatCheckBox, the typed lookup throws instead of
    // returning null.
    target.accountHolderCheck = Utils.findOptionalViewAsType(source, R.id.account_holder_check, "field 'accountHolderCheck'", AppCompatCheckBox.class);
    // The view under each of these ids must be FavorEditText or a subclass of it to bind.
    target.firstNumberEditText = Utils.findOptionalViewAsType(source, R.id.first_number_edittext, "field 'firstNumberEditText'", FavorEditText.class);
    target.secondNumberEditText = Utils.findOptionalViewAsType(source, R.id.second_number_edittext, "field 'secondNumberEditText'", FavorEditText.class);
    target.runnerCardImage = Utils.findOptionalViewAsType(source, R.id.card_image, "field 'runnerCardImage'", ImageView.class);
    target.disclosureText = Utils.findOptionalViewAsType(source, R.id.disclosure_text, "field 'disclosureText'", TextView.class);
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields are cleared means a later unbind fails at the check
    // above, even though every field is already null.
    this.target = null;

    // Each field set in the constructor is reset here so the fragment keeps no views after unbind.
    // Any field added to the constructor needs a matching line in this list.
    target.title = null;
    target.body = null;
    target.imageView = null;
    target.profileImageView = null;
    target.firstNameEdit = null;
    target.lastNameEdit = null;
    target.dobEdit = null;
    target.dobError = null;
    target.streetAddressEdit = null;
    target.zipcodeEdit = null;
    target.routingNumberEdit = null;
    target.routingNumberConfirmEdit = null;
    target.accountNumberEdit = null;
    target.accountNumberConfirmEdit = null;
    target.ssnNumberEdit = null;
    target.accountHolderCheck = null;
    target.firstNumberEditText = null;
    target.secondNumberEditText = null;
    target.runnerCardImage = null;
    target.disclosureText = null;
  }
}
