/*
 * Binds one inflated layout whose root is a ConstraintLayout to typed references for its animation
 * view, content layout and two text views. inflate inflates the layout and passes the root to
 * bind, and code that already holds an inflated root can call bind directly. bind resolves each
 * child once into a public final field and throws a NullPointerException naming the first view it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

public final class AnimationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ThemeableLottieAnimationView animation;

  public final ConstraintLayout content;

  public final TextView titleText;

  public final TextView subtitleText;

  private AnimationBinding(ConstraintLayout rootView, ThemeableLottieAnimationView animation,
      ConstraintLayout content, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.content = content;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AnimationBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // message below names that view. For example, if only the subtitle view is absent, id is left
    // at b0_2.z0.
    missingId:
    {
      id = b0_2.S;
      ThemeableLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = b0_2.T;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = b0_2.y0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = b0_2.z0;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new AnimationBinding((ConstraintLayout) rootView, animation, content, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AnimationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // is left to the check below.
    View root = inflater.inflate(c0_2.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
