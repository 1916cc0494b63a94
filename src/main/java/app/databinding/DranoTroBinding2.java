/*
 * Binds the favor_details layout, whose root view must itself be a FavorViewNew. inflate builds
 * the tree and calls bind, which looks up one required ComposeView child and then casts the root.
 * The root serves both as getRoot's result and as the public favorView field.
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

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorViewNew;

public final class DranoTroBinding2 implements ViewBinding {
  @NonNull
  private final FavorViewNew rootView;

  @NonNull
  public final ComposeView dranoTroCompose;

  @NonNull
  public final FavorViewNew favorView;

  private DranoTroBinding2(@NonNull FavorViewNew rootView,
      @NonNull ComposeView dranoTroCompose, @NonNull FavorViewNew favorView) {
    this.rootView = rootView;
    this.dranoTroCompose = dranoTroCompose;
    this.favorView = favorView;
  }

  @Override
  @NonNull
  public FavorViewNew getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoTroBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoTroBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favor_details_compose;
      ComposeView dranoTroCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (dranoTroCompose == null) {
        break missingId;
      }

      // No lookup happens here: favorView is the root cast, so it is the same object as rootView,
      // and a root of another type fails with ClassCastException rather than the missing-view
      // error.
      FavorViewNew favorView = (FavorViewNew) rootView;

      return new DranoTroBinding2((FavorViewNew) rootView, dranoTroCompose, favorView);
    }
    // Reached only through break, when the compose child is absent; id then holds
    // R.id.favor_details_compose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
