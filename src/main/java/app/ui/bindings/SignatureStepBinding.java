/*
 * Binds the signature step layout to typed view references. inflate loads Layouts.signatureStep,
 * attaches it to the parent only on request, and passes the root to bind. bind resolves nine child
 * views by id in a fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing view's resource. The FrameLayout root stays
 * private behind getRoot, and the children are public final fields set once by the private
 * constructor.
 */
package app.ui.bindings;

import resources.Layouts;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.steps.ui.view.SignatureView;

public final class SignatureStepBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts the root to that type before constructing the
   * binding.
   */
  private final FrameLayout rootView;

  public final Button primaryButton;

  public final ImageView logoImage;

  public final Flow flow;

  public final Button secondaryButton;

  public final View dividerView;

  public final SignatureView signatureView;

  public final TextView titleText;

  public final TextView descriptionText;

  public final ConstraintLayout contentLayout;

  private SignatureStepBinding(FrameLayout rootView, Button primaryButton,
      ImageView logoImage, Flow flow, Button secondaryButton,
      View dividerView, SignatureView signatureView,
      TextView titleText, TextView descriptionText,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.logoImage = logoImage;
    this.flow = flow;
    this.secondaryButton = secondaryButton;
    this.dividerView = dividerView;
    this.signatureView = signatureView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToRoot false, so the returned view is the layout root
   * and not the parent. parent must be non-null when attachToParent is true, because addView is
   * then called on it.
   */
  public static SignatureStepBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.signatureStep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignatureStepBinding bind(View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each lookup sets id before searching, so a null breaks out with id pointing at that view.
    // Example: if primaryButton and titleText are both missing, the loop stops at primaryButton,
    // and only its resource name appears in the message.
    missingId: {
      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.signatureView;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The id is ViewIds.signatureContentLayout, not ViewIds.contentLayout, although the field is
      // named contentLayout. Renaming one does not change the other.
      id = ViewIds.signatureContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new SignatureStepBinding((FrameLayout) rootView, primaryButton, logoImage, flow,
          secondaryButton, dividerView, signatureView, titleText, descriptionText, contentLayout);
    }
    // Built from the id of the first failed lookup. The local String name is separate from the
    // label, since Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
