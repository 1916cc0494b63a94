/*
 * Binds the summary layout, a ConstraintLayout root holding a loader overlay and a ComposeView.
 * inflate builds the tree and passes it to bind, which finds both children by id and wraps them
 * with the root. bind throws a NullPointerException naming the first missing id rather than
 * returning a partial binding.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlayStatefulLoader loader;

  @NonNull
  public final ComposeView summaryComposeView;

  private SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull OverlayStatefulLoader loader,
      @NonNull ComposeView summaryComposeView) {
    this.rootView = rootView;
    this.loader = loader;
    this.summaryComposeView = summaryComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching only borrows its layout params; the manual
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      OverlayStatefulLoader loader = (OverlayStatefulLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Reached only if loader was found; if both views are missing, the error names R.id.loader
      // because lookups stop at the first failure.
      id = R.id.summary_compose_view;
      ComposeView summaryComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (summaryComposeView == null) {
        break missingId;
      }

      return new SummaryBinding((ConstraintLayout) rootView, loader, summaryComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
