/*
 * Binds one inflated layout whose root is a CoordinatorLayout to typed references for nine
 * required children, including a MaterialButton, a themeable Lottie animation, a CardView, a
 * navigation bar and a separate plain Button. inflate inflates the layout and hands the root to
 * bind. bind resolves every child once and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

public final class DocumentReviewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView title;

  /**
   * This field is typed as MaterialButton rather than Button, so the layout must hold a
   * MaterialButton under this id. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  public final MaterialButton actionButton;

  public final ThemeableLottieAnimationView animation;

  public final View backgroundView;

  public final ConstraintLayout content;

  public final CardView card;

  public final Pi2NavigationBar navbar;

  public final TextView footerText;

  public final Button secondaryButton;

  private DocumentReviewBinding(CoordinatorLayout rootView, TextView title,
      MaterialButton actionButton, ThemeableLottieAnimationView animation, View backgroundView,
      ConstraintLayout content, CardView card, Pi2NavigationBar navbar, TextView footerText,
      Button secondaryButton) {
    this.rootView = rootView;
    this.title = title;
    this.actionButton = actionButton;
    this.animation = animation;
    this.backgroundView = backgroundView;
    this.content = content;
    this.card = card;
    this.navbar = navbar;
    this.footerText = footerText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DocumentReviewBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id then holds that view's id. For
    // example, it holds b0_2.U when only the card is absent.
    missingId: {
      id = b0_2.c;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = b0_2.h;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = b0_2.I;
      ThemeableLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = b0_2.J;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = b0_2.N;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = b0_2.U;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The navigation bar and footer text use the same id constants as other bindings. This
      // causes no clash, because lookups are limited to this root's children.
      id = b0_2.V;
      Pi2NavigationBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = b0_2.B0;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = b0_2.C0;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException, even though every child was found.
      return new DocumentReviewBinding((CoordinatorLayout) rootView, title, actionButton,
          animation, backgroundView, content, card, navbar, footerText, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DocumentReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. Whether the root is added to it depends on
    // attachToParent below, and the adding happens before bind.
    View root = inflater.inflate(c0_2.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
