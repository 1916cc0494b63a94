/*
 * Binds a layout for adding a deposit account: a description text and an image, both found by ID
 * beneath a ConstraintLayout root. inflate builds the layout and bind verifies the two children,
 * throwing a NullPointerException that names the first missing ID. The depositAccountInfo field is
 * the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

public final class DepositAccountAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDescription;

  @NonNull
  public final ImageView addImage;

  /**
   * Same object as rootView; it is cast rather than looked up, so it can never cause a missing-ID
   * failure.
   */
  @NonNull
  public final ConstraintLayout depositAccountInfo;

  private DepositAccountAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDescription, @NonNull ImageView addImage,
      @NonNull ConstraintLayout depositAccountInfo) {
    this.rootView = rootView;
    this.addDescription = addDescription;
    this.addImage = addImage;
    this.depositAccountInfo = depositAccountInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the root is added to parent by addView, so parent must then be
   * non-null.
   */
  @NonNull
  public static DepositAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deposit_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAccountAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_description;
      TextView addDescription = ViewBindings.findChildViewById(rootView, id);
      if (addDescription == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // This cast runs only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout depositAccountInfo = (ConstraintLayout) rootView;

      return new DepositAccountAddBinding((ConstraintLayout) rootView, addDescription, addImage,
          depositAccountInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
