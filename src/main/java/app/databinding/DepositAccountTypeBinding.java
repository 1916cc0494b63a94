/*
 * Binds a small layout holding a deposit account type label and a help image under a
 * ConstraintLayout root. inflate builds the layout and bind checks both children, throwing a
 * NullPointerException that names the first required ID found missing.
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

public final class DepositAccountTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView depositAccountType;

  @NonNull
  public final ImageView depositAccountTypeHelp;

  private DepositAccountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView depositAccountType, @NonNull ImageView depositAccountTypeHelp) {
    this.rootView = rootView;
    this.depositAccountType = depositAccountType;
    this.depositAccountTypeHelp = depositAccountTypeHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * An attachToParent of true adds the root to parent via addView and so requires a non-null
   * parent; false leaves attaching to the caller.
   */
  @NonNull
  public static DepositAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deposit_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAccountTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // deposit_account_type is checked before deposit_account_type_help, so when both are absent
    // the message names deposit_account_type.
    missingId: {
      id = R.id.deposit_account_type;
      TextView depositAccountType = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountType == null) {
        break missingId;
      }

      id = R.id.deposit_account_type_help;
      ImageView depositAccountTypeHelp = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountTypeHelp == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DepositAccountTypeBinding((ConstraintLayout) rootView, depositAccountType,
          depositAccountTypeHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
