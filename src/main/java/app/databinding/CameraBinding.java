/*
 * Binds a ConstraintLayout root to its bottom panel, capture and flash buttons, camera
 * PreviewView, overlay loader and two text views. The inflate method creates the tree and hands it
 * to bind. The bind method resolves each child in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. One field, cameraContainer, is not looked up at all: it is
 * the root view itself. As a result, cameraContainer and getRoot return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final OverlayStatefulLoader overlayLoader;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomPanel,
      @NonNull ImageView cameraButton, @NonNull ConstraintLayout cameraContainer,
      @NonNull PreviewView cameraPreview, @NonNull ImageButton flashButton,
      @NonNull OverlayStatefulLoader overlayLoader, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.cameraButton = cameraButton;
    this.cameraContainer = cameraContainer;
    this.cameraPreview = cameraPreview;
    this.flashButton = flashButton;
    this.overlayLoader = overlayLoader;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. If attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      // The cameraContainer value is the root view itself, taken by cast rather than by lookup. It
      // therefore needs no null check and refers to the same ConstraintLayout that getRoot
      // returns. A root of another class throws ClassCastException here, before camera_preview is
      // searched.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      // Order decides which id a failure names. If camera_preview and title are both missing,
      // camera_preview is reported and the later lookups are skipped.
      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.overlay_loader;
      OverlayStatefulLoader overlayLoader = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoader == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The rootView is cast again for the private field. This cast cannot fail at this point,
      // because the same cast already succeeded for cameraContainer.
      return new CameraBinding((ConstraintLayout) rootView, bottomPanel, cameraButton,
          cameraContainer, cameraPreview, flashButton, overlayLoader, subtitle, title);
    }
    // The id holds the first lookup that returned null, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
