/*
 * Binds the bottom_panel layout to typed references. inflate builds the view tree and hands its
 * root to bind. bind looks up six required children by resource id, casts each to its expected
 * widget type and stores them with the root in an immutable holder. A missing child stops binding
 * with a NullPointerException naming that id, so callers get either a fully populated object or an
 * exception.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class BottomPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final OverlayStatefulLoader overlayLoader;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private BottomPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPanel, @NonNull OverlayStatefulLoader overlayLoader,
      @NonNull ImageView photoImage, @NonNull MaterialButton primaryButton,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.overlayLoader = overlayLoader;
    this.photoImage = photoImage;
    this.primaryButton = primaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout params for root;
    // the view is added by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, and break leaves the block with id still
    // holding the id that was not found, which the code after the block turns into the error
    // message. Lookups run in the order shown, so only the first missing view is reported.
    missingId: {
      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.overlay_loader;
      OverlayStatefulLoader overlayLoader = (OverlayStatefulLoader) ViewBindings.findChildViewById(rootView, id);
      if (overlayLoader == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomPanelBinding((ConstraintLayout) rootView, bottomPanel, overlayLoader,
          photoImage, primaryButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
