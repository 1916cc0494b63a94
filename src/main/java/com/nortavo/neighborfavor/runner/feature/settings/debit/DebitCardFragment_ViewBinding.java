/*
 * Connects DebitCardFragment's view fields to the views of its inflated layout with ButterKnife.
 * The constructor looks up eight views by id in source and stores them on the fragment. unbind
 * nulls the same fields so the fragment stops holding the views. It also clears its own target, so
 * unbind can succeed only once.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorProgressBar;
import com.nortavo.neighborfavor.runner.views.FavorTextInputLayout;

public final class DebitCardFragment_ViewBinding implements Unbinder {
  private DebitCardFragment target;

  public DebitCardFragment_ViewBinding(DebitCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another type, so the layout must contain every id listed here.
    target.cardNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.debit_card_number_input_layout, "field 'cardNumberInputLayout'", FavorTextInputLayout.class);
    // The scan button is kept as a plain View, so any view type is accepted for this id.
    target.scanCardButton = Utils.findRequiredView(source, R.id.debit_card_camera_button, "field 'scanCardButton'");
    target.cardExpirationInputLayout = Utils.findRequiredViewAsType(source, R.id.debit_card_expiration_date_input_layout, "field 'cardExpirationInputLayout'", FavorTextInputLayout.class);
    target.cvvInputLayout = Utils.findRequiredViewAsType(source, R.id.debit_card_cvv_input_layout, "field 'cvvInputLayout'", FavorTextInputLayout.class);
    target.addressInputLayout = Utils.findRequiredViewAsType(source, R.id.debit_card_address_input_layout, "field 'addressInputLayout'", FavorTextInputLayout.class);
    target.zipCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.debit_card_zip_code_input_layout, "field 'zipCodeInputLayout'", FavorTextInputLayout.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.debit_card_next, "field 'nextButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", FavorProgressBar.class);
  }

  @Override
  public void unbind() {
    DebitCardFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumberInputLayout = null;
    target.scanCardButton = null;
    target.cardExpirationInputLayout = null;
    target.cvvInputLayout = null;
    target.addressInputLayout = null;
    target.zipCodeInputLayout = null;
    target.nextButton = null;
    target.progressBar = null;
  }
}
