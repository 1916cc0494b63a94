/*
 * Gives typed access to the four views of the invite layout: two buttons, an image and a title
 * text. inflate builds the tree and calls bind. bind looks each view up through ViewBindings in
 * field order, then either returns a complete binding or throws naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;

public final class InviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final ImageView imageRunner;

  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final TextView titleText;

  private InviteBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton copyButton,
      @NonNull ImageView imageRunner, @NonNull MaterialButton inviteButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.imageRunner = imageRunner;
    this.inviteButton = inviteButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // null.
    View root = inflater.inflate(R.layout.invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that failed. For
    // example, a layout lacking image_runner reports that id, and invite_button and title_text are
    // never checked.
    int id;
    missingId: {
      id = R.id.copy_button;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root would not be found.
      MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.image_runner;
      ImageView imageRunner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRunner == null) {
        break missingId;
      }

      id = R.id.invite_button;
      MaterialButton inviteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new InviteBinding((ConstraintLayout) rootView, copyButton, imageRunner, inviteButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
