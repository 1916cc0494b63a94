/*
 * Binds a deposit account list item whose root is a SwipeToRevealLayout holding a content panel,
 * an image, name and number texts, and a tooltip icon. inflate creates the item and optionally
 * attaches it. bind looks up each child by ID in order and throws a NullPointerException naming
 * the first one absent. The depositAccountInfo field and getRoot both return the same
 * SwipeToRevealLayout root.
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
import com.nortavo.neighborfavor.runner.views.SwipeToRevealLayout;

public final class DepositAccountItemBinding implements ViewBinding {
  @NonNull
  private final SwipeToRevealLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView depositAccountImage;

  /**
   * Same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final SwipeToRevealLayout depositAccountInfo;

  @NonNull
  public final TextView depositAccountName;

  @NonNull
  public final TextView depositAccountNumber;

  @NonNull
  public final ImageView tooltip;

  private DepositAccountItemBinding(@NonNull SwipeToRevealLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView depositAccountImage,
      @NonNull SwipeToRevealLayout depositAccountInfo, @NonNull TextView depositAccountName,
      @NonNull TextView depositAccountNumber, @NonNull ImageView tooltip) {
    this.rootView = rootView;
    this.content = content;
    this.depositAccountImage = depositAccountImage;
    this.depositAccountInfo = depositAccountInfo;
    this.depositAccountName = depositAccountName;
    this.depositAccountNumber = depositAccountNumber;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public SwipeToRevealLayout getRoot() {
    return rootView;
  }

  /**
   * false stops the inflater from attaching, so the item is added at most once, below, and only if
   * attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static DepositAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deposit_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAccountItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block is left by break only on failure, with id naming the missing view; a complete
    // layout returns from inside.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deposit_account_image;
      ImageView depositAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountImage == null) {
        break missingId;
      }

      // The root is cast mid-sequence, after content and deposit_account_image are found. If the
      // root is not a SwipeToRevealLayout, ClassCastException is thrown here, and
      // deposit_account_name and the views after it are never checked.
      SwipeToRevealLayout depositAccountInfo = (SwipeToRevealLayout) rootView;

      id = R.id.deposit_account_name;
      TextView depositAccountName = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountName == null) {
        break missingId;
      }

      id = R.id.deposit_account_number;
      TextView depositAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountNumber == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      return new DepositAccountItemBinding((SwipeToRevealLayout) rootView, content,
          depositAccountImage, depositAccountInfo, depositAccountName, depositAccountNumber,
          tooltip);
    }
    // Example: if deposit_account_number and tooltip are both missing, id still holds
    // deposit_account_number when the block exits, so only that ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
