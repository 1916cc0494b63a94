/*
 * Binds a FrameLayout root to a MaterialButton, a title TextView, an OverlayStatefulLoader and a
 * nested ActivateCardBinding. The nested binding is built from a child view with bind, and that
 * happens in the middle of the lookup sequence. The inflate method creates the tree and passes it
 * to bind. The bind method returns the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardActivationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton activateCardButton;

  @NonNull
  public final ActivateCardBinding cardInput;

  @NonNull
  public final TextView detailsInputTitle;

  @NonNull
  public final OverlayStatefulLoader overlayProgress;

  private CardActivationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton activateCardButton, @NonNull ActivateCardBinding cardInput,
      @NonNull TextView detailsInputTitle, @NonNull OverlayStatefulLoader overlayProgress) {
    this.rootView = rootView;
    this.activateCardButton = activateCardButton;
    this.cardInput = cardInput;
    this.detailsInputTitle = detailsInputTitle;
    this.overlayProgress = overlayProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout parameters only. When attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(2131558557, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActivationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activate_card_button;
      MaterialButton activateCardButton = ViewBindings.findChildViewById(rootView, id);
      if (activateCardButton == null) {
        break missingId;
      }

      id = R.id.card_input;
      // This child is read as a plain View because it is not stored directly; it is wrapped in a
      // nested binding on the next step.
      View cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }
      // The nested layout is bound before details_input_title and overlay_progress are checked.
      // Any exception that ActivateCardBinding.bind throws surfaces first, and the remaining
      // lookups never run.
      ActivateCardBinding binding_cardInput = ActivateCardBinding.bind(cardInput);

      id = R.id.details_input_title;
      TextView detailsInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsInputTitle == null) {
        break missingId;
      }

      id = R.id.overlay_progress;
      OverlayStatefulLoader overlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (overlayProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CardActivationBinding((FrameLayout) rootView, activateCardButton, binding_cardInput,
          detailsInputTitle, overlayProgress);
    }
    // Only reached through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
