/*
 * Wraps an already-inflated card layout: an image, a disclosure text, and two number entry fields
 * with their input layouts, each found by resource ID and held as a typed field. The only way to
 * build one is bind. It checks each required child in turn and either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first ID it could not find.
 * getRoot returns the same root view that was passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorEditText;
import com.nortavo.neighborfavor.runner.views.FavorTextInputLayout;

/**
 * Fields are final and set once in the constructor, so callers reach the child views without
 * repeating lookups.
 */
public final class ActivateCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activateCardImageView;

  @NonNull
  public final TextView disclosureText;

  @NonNull
  public final FavorEditText firstNumberEditText;

  @NonNull
  public final FavorTextInputLayout firstNumberInputLayout;

  @NonNull
  public final FavorEditText secondNumberEditText;

  @NonNull
  public final FavorTextInputLayout secondNumberInputLayout;

  /**
   * Private so that bind is the only entry point and its non-null checks cannot be skipped.
   */
  private ActivateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activateCardImageView, @NonNull TextView disclosureText,
      @NonNull FavorEditText firstNumberEditText,
      @NonNull FavorTextInputLayout firstNumberInputLayout,
      @NonNull FavorEditText secondNumberEditText,
      @NonNull FavorTextInputLayout secondNumberInputLayout) {
    this.rootView = rootView;
    this.activateCardImageView = activateCardImageView;
    this.disclosureText = disclosureText;
    this.firstNumberEditText = firstNumberEditText;
    this.firstNumberInputLayout = firstNumberInputLayout;
    this.secondNumberEditText = secondNumberEditText;
    this.secondNumberInputLayout = secondNumberInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be a ConstraintLayout, or the cast on return throws ClassCastException
   * even after every lookup succeeds.
   */
  @NonNull
  public static ActivateCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves the block with id still naming the view that was not found, so the code after
    // the block runs only on failure; success returns from inside.
    missingId: {
      id = R.id.activate_card_image_view;
      ImageView activateCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (activateCardImageView == null) {
        break missingId;
      }

      id = R.id.disclosure_text;
      TextView disclosureText = ViewBindings.findChildViewById(rootView, id);
      if (disclosureText == null) {
        break missingId;
      }

      id = R.id.first_number_edit_text;
      FavorEditText firstNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberEditText == null) {
        break missingId;
      }

      id = R.id.first_number_input_layout;
      FavorTextInputLayout firstNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.second_number_edit_text;
      FavorEditText secondNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberEditText == null) {
        break missingId;
      }

      id = R.id.second_number_input_layout;
      FavorTextInputLayout secondNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberInputLayout == null) {
        break missingId;
      }

      return new ActivateCardBinding((ConstraintLayout) rootView, activateCardImageView,
          disclosureText, firstNumberEditText, firstNumberInputLayout, secondNumberEditText,
          secondNumberInputLayout);
    }
    // Lookups run in a fixed order, so only the first missing view is reported: if disclosure_text
    // and second_number_edit_text are both absent, the message names disclosure_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
