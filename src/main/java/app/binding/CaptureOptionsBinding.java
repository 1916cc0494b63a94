/*
 * Binds one inflated layout whose root is a FrameLayout to typed references for all 23 of its
 * required children, among them two buttons, a checkbox, a navigation bar, preview and animation
 * containers, a progress bar and a pair of spotlight views. inflate inflates the layout and passes
 * the root to bind, which looks each child up once and fills the matching public final field.
 * Screens then reach every view through these fields. The binding fails when it is created, rather
 * than later, if any one view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.governmentid.view.SpotlightView;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

public final class CaptureOptionsBinding implements ViewBinding {
  /**
   * The root is never looked up by id. bind receives it and casts it, and getRoot returns it with
   * the narrowed FrameLayout type.
   */
  private final FrameLayout rootView;

  public final Button actionButton;

  public final CheckBox checkbox;

  public final CoordinatorLayout coordinator;

  public final ConstraintLayout contentLayout;

  public final TextView messageText;

  public final ImageView iconView;

  public final LinearLayout buttonContainer;

  public final View dividerView;

  public final Flow flow;

  public final Pi2NavigationBar navbar;

  public final View overlayView;

  public final ImageView previewImage;

  public final ConstraintLayout previewContainer;

  public final ThemeableLottieAnimationView animation;

  public final ConstraintLayout animationContainer;

  public final TextView statusText;

  public final FrameLayout progressBarContainer;

  public final ProgressBar progressBar;

  public final Button secondaryButton;

  public final ImageView secondaryImage;

  public final SpotlightView confirmCloseOverlaySpotlightTop;

  public final SpotlightView confirmCloseOverlaySpotlightBottom;

  public final TextView topPanelLabel;

  /**
   * This constructor is private, so bind is the only way to create an instance, and bind has
   * already null-checked every argument it passes.
   */
  private CaptureOptionsBinding(FrameLayout rootView, Button actionButton, CheckBox checkbox,
      CoordinatorLayout coordinator, ConstraintLayout contentLayout, TextView messageText,
      ImageView iconView, LinearLayout buttonContainer, View dividerView, Flow flow,
      Pi2NavigationBar navbar, View overlayView, ImageView previewImage,
      ConstraintLayout previewContainer, ThemeableLottieAnimationView animation,
      ConstraintLayout animationContainer, TextView statusText, FrameLayout progressBarContainer,
      ProgressBar progressBar, Button secondaryButton, ImageView secondaryImage,
      SpotlightView confirmCloseOverlaySpotlightTop,
      SpotlightView confirmCloseOverlaySpotlightBottom, TextView topPanelLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkbox = checkbox;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.iconView = iconView;
    this.buttonContainer = buttonContainer;
    this.dividerView = dividerView;
    this.flow = flow;
    this.navbar = navbar;
    this.overlayView = overlayView;
    this.previewImage = previewImage;
    this.previewContainer = previewContainer;
    this.animation = animation;
    this.animationContainer = animationContainer;
    this.statusText = statusText;
    this.progressBarContainer = progressBarContainer;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.secondaryImage = secondaryImage;
    this.confirmCloseOverlaySpotlightTop = confirmCloseOverlaySpotlightTop;
    this.confirmCloseOverlaySpotlightBottom = confirmCloseOverlaySpotlightBottom;
    this.topPanelLabel = topPanelLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
   * returns null when the root is not a ViewGroup. In that case the first lookup fails and the
   * exception reports b0_2.a. The 23 lookups run in field order, and that order decides which
   * missing view gets reported when several are absent.
   */
  public static CaptureOptionsBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the error path. The block itself
    // ends in a return, and id keeps the value from the lookup that failed.
    missingId:
    {
      id = b0_2.a;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = b0_2.b;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = b0_2.j;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = b0_2.k;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = b0_2.u;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = b0_2.v;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = b0_2.x;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = b0_2.A;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The Flow helper is a View inside the layout tree, so it is resolved and null-checked
      // exactly like the widgets around it.
      id = b0_2.C;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // Other bindings resolve the same id constant for their navigation bars. This causes no
      // clash, because each binding searches only below its own root.
      id = b0_2.V;
      Pi2NavigationBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = b0_2.W;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = b0_2.X;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = b0_2.Y;
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = b0_2.Z;
      ThemeableLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = b0_2.a0;
      ConstraintLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = b0_2.b0;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = b0_2.j0;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = b0_2.k0;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = b0_2.n0;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = b0_2.o0;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      // The top and bottom spotlights are separate required views with their own ids, so binding
      // aborts if either one is missing, even when the other is present.
      id = b0_2.s0;
      SpotlightView confirmCloseOverlaySpotlightTop = ViewBindings.findChildViewById(rootView, id);
      if (confirmCloseOverlaySpotlightTop == null) {
        break missingId;
      }

      id = b0_2.t0;
      SpotlightView confirmCloseOverlaySpotlightBottom = ViewBindings.findChildViewById(rootView,
          id);
      if (confirmCloseOverlaySpotlightBottom == null) {
        break missingId;
      }

      id = b0_2.B0;
      TextView topPanelLabel = ViewBindings.findChildViewById(rootView, id);
      if (topPanelLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a FrameLayout,
      // and this happens only after all the child lookups have already succeeded.
      return new CaptureOptionsBinding((FrameLayout) rootView, actionButton, checkbox,
          coordinator, contentLayout, messageText, iconView, buttonContainer, dividerView, flow,
          navbar, overlayView, previewImage, previewContainer, animation, animationContainer,
          statusText, progressBarContainer, progressBar, secondaryButton, secondaryImage,
          confirmCloseOverlaySpotlightTop, confirmCloseOverlaySpotlightBottom, topPanelLabel);
    }
    // getResourceName turns the failed id into its package, type and entry name for the message.
    // For example, when only the top panel label is missing, the message reports b0_2.B0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CaptureOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout parameters to the
    // root. A null parent skips that step and is fine while attachToParent is false.
    View root = inflater.inflate(c0_2.g, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view stays attached to parent.
      // Setting attachToParent to true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
