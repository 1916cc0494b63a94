/*
 * Binds the mfa layout to typed references. inflate builds the tree with a FrameLayout root and
 * passes it to bind, which finds three required children by id in a fixed order and stores them.
 * Any absent child makes bind throw a NullPointerException carrying that id's resource name, so a
 * returned MfaBinding always has every field set.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.brivodor.delivery.shared.auth.MfaView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class MfaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MfaView mfaView;

  @NonNull
  public final OverlayStatefulLoader statefulLoader;

  @NonNull
  public final Toolbar toolbar;

  private MfaBinding(@NonNull FrameLayout rootView, @NonNull MfaView mfaView,
      @NonNull OverlayStatefulLoader statefulLoader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mfaView = mfaView;
    this.statefulLoader = statefulLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is attached manually afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mfa_view;
      MfaView mfaView = (MfaView) ViewBindings.findChildViewById(rootView, id);
      if (mfaView == null) {
        break missingId;
      }

      id = R.id.stateful_loader;
      OverlayStatefulLoader statefulLoader = (OverlayStatefulLoader) ViewBindings.findChildViewById(rootView, id);
      if (statefulLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs after the three lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once all children have been found.
      return new MfaBinding((FrameLayout) rootView, mfaView, statefulLoader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
