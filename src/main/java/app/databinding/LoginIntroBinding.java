/*
 * Wraps the login_intro layout, holding the intro text, the logo, a TextView call to action and a
 * MaterialButton call to action. bind is the single place these references are resolved. It checks
 * each in turn and returns an instance only when all four exist, so callers can use the fields
 * without null checks.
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

public final class LoginIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView openConsumerCta;

  @NonNull
  public final MaterialButton showLoginFormCta;

  private LoginIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView intro,
      @NonNull ImageView logo, @NonNull TextView openConsumerCta,
      @NonNull MaterialButton showLoginFormCta) {
    this.rootView = rootView;
    this.intro = intro;
    this.logo = logo;
    this.openConsumerCta = openConsumerCta;
    this.showLoginFormCta = showLoginFormCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching waits for the explicit addView, so
    // the same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.login_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments; the first absent view ends the
      // block and skips the rest.
      id = R.id.intro;
      TextView intro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.open_consumer_cta;
      TextView openConsumerCta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openConsumerCta == null) {
        break missingId;
      }

      id = R.id.show_login_form_cta;
      MaterialButton showLoginFormCta = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (showLoginFormCta == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed. The root cast throws ClassCastException if
      // bind is given a view that is not a ConstraintLayout.
      return new LoginIntroBinding((ConstraintLayout) rootView, intro, logo, openConsumerCta,
          showLoginFormCta);
    }
    // Runs only after a break, and turns the failing id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
