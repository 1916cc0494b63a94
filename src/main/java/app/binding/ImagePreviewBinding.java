/*
 * Binds one inflated layout whose root is a ConstraintLayout to typed references for two image
 * views, an inner image container and a caption. inflate inflates the layout and passes the root
 * to bind. bind resolves the four children and fails with a NullPointerException naming the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;

public final class ImagePreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView frontImage;

  public final ImageView reverseImage;

  public final ConstraintLayout frontImageContainer;

  public final TextView caption;

  public final ConstraintLayout container;

  private ImagePreviewBinding(ConstraintLayout rootView, ImageView frontImage,
      ImageView reverseImage, ConstraintLayout frontImageContainer, TextView caption,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.frontImage = frontImage;
    this.reverseImage = reverseImage;
    this.frontImageContainer = frontImageContainer;
    this.caption = caption;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches only below rootView, so the root itself cannot be found by id. It
   * is taken by cast instead, which throws ClassCastException if the root is not a
   * ConstraintLayout.
   */
  public static ImagePreviewBinding bind(View rootView) {
    int id;
    // A lookup that returns null jumps past the return with id set to that view's id, for example
    // b0_2.Q for a missing caption.
    missingId:
    {
      id = b0_2.n;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = b0_2.E;
      ImageView reverseImage = ViewBindings.findChildViewById(rootView, id);
      if (reverseImage == null) {
        break missingId;
      }

      id = b0_2.F;
      ConstraintLayout frontImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontImageContainer == null) {
        break missingId;
      }

      id = b0_2.Q;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new ImagePreviewBinding(container, frontImage, reverseImage, frontImageContainer,
          caption, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens below and before bind, so a
    // failed bind leaves the view attached.
    View root = inflater.inflate(c0_2.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
