/*
 * Binds one inflated layout whose root is a CoordinatorLayout to typed references for eight
 * required children: a LinearLayout, a Button, two Material TextInputLayouts, three TextViews and
 * a navigation bar. inflate inflates the layout and passes the root to bind. bind resolves each
 * child once and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

public final class TextInputFormBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout formContainer;

  public final Button nextButton;

  /**
   * This field is typed as the Material TextInputLayout, so the view under this id must be one. A
   * different widget makes the assignment in bind throw ClassCastException.
   */
  public final TextInputLayout inputContainer;

  public final TextView inputLabelText;

  public final TextInputLayout secondaryInputContainer;

  public final TextView secondaryInputLabelText;

  public final Pi2NavigationBar navbar;

  public final TextView footerText;

  private TextInputFormBinding(CoordinatorLayout rootView, LinearLayout formContainer,
      Button nextButton, TextInputLayout inputContainer, TextView inputLabelText,
      TextInputLayout secondaryInputContainer, TextView secondaryInputLabelText,
      Pi2NavigationBar navbar, TextView footerText) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.nextButton = nextButton;
    this.inputContainer = inputContainer;
    this.inputLabelText = inputLabelText;
    this.secondaryInputContainer = secondaryInputContainer;
    this.secondaryInputLabelText = secondaryInputLabelText;
    this.navbar = navbar;
    this.footerText = footerText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static TextInputFormBinding bind(View rootView) {
    int id;
    // Lookups follow field order, and the first null breaks out with id unchanged. So a missing
    // second input layout is reported as b0_2.G, even when later views are missing too.
    missingId:
    {
      id = b0_2.q;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = b0_2.r;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = b0_2.s;
      TextInputLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = b0_2.t;
      TextView inputLabelText = ViewBindings.findChildViewById(rootView, id);
      if (inputLabelText == null) {
        break missingId;
      }

      id = b0_2.G;
      TextInputLayout secondaryInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInputContainer == null) {
        break missingId;
      }

      id = b0_2.H;
      TextView secondaryInputLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInputLabelText == null) {
        break missingId;
      }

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

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException. This happens
      // only after all eight children were found.
      return new TextInputFormBinding((CoordinatorLayout) rootView, formContainer, nextButton,
          inputContainer, inputLabelText, secondaryInputContainer, secondaryInputLabelText,
          navbar, footerText);
    }
    // getResourceName can itself throw Resources.NotFoundException when the id has no resource,
    // and that exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextInputFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent gives the root its layout parameters. The root is added to parent only when
    // attachToParent is true, and this happens before bind runs.
    View root = inflater.inflate(c0_2.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
