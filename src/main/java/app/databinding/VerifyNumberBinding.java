/*
 * Binds a RelativeLayout root to nine descendants: an ImageView, four TextViews, a FrameLayout, a
 * PinView, a second RelativeLayout and the title. There are two inflate overloads: the
 * single-argument one delegates with no parent and no attaching, and the other inflates and then
 * calls bind. The bind method searches for each child in a fixed order and stops at the first one
 * it cannot find. It then throws a NullPointerException carrying that view's resource name. A
 * successful bind gives non-null fields that all belong to the tree getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dpizarro.pinview.library.PinView;
import com.nortavo.neighborfavor.runner.R;

public final class VerifyNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImageview;

  @NonNull
  public final TextView changeNumberButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView msg;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView resendCodeButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout verifyNumberLayout;

  private VerifyNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageview, @NonNull TextView changeNumberButton,
      @NonNull FrameLayout container, @NonNull TextView msg, @NonNull PinView pinView,
      @NonNull TextView resendCodeButton, @NonNull TextView submitButton, @NonNull TextView title,
      @NonNull RelativeLayout verifyNumberLayout) {
    this.rootView = rootView;
    this.backgroundImageview = backgroundImageview;
    this.changeNumberButton = changeNumberButton;
    this.container = container;
    this.msg = msg;
    this.pinView = pinView;
    this.resendCodeButton = resendCodeButton;
    this.submitButton = submitButton;
    this.title = title;
    this.verifyNumberLayout = verifyNumberLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and attachToParent false. The caller must attach
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout parameters only. When attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyNumberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // There are nine lookups in this order, and the first null ends the search. For example, if
      // both pin_view and submit_button are missing, pin_view is reported and submit_button is
      // never searched.
      id = R.id.background_imageview;
      ImageView backgroundImageview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageview == null) {
        break missingId;
      }

      id = R.id.change_number_button;
      TextView changeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pin_view;
      // The PinView type comes from an external library. A view with this id but of another class
      // throws ClassCastException on assignment rather than reaching the missing-id path.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      TextView resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // The changeNumberButton, resendCodeButton, submitButton, msg and title fields are all plain
      // TextViews told apart only by id. Mixing up ids in the layout would swap these fields
      // without any failure.
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify_number_layout;
      // Unlike the containers in the other bindings, this RelativeLayout is found by lookup under
      // rootView rather than taken from the root. It must therefore be a descendant carrying the
      // verify_number_layout id.
      RelativeLayout verifyNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new VerifyNumberBinding((RelativeLayout) rootView, backgroundImageview,
          changeNumberButton, container, msg, pinView, resendCodeButton, submitButton, title,
          verifyNumberLayout);
    }
    // The id still names the lookup that returned null, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
