/*
 * Binds a SwipeRefreshLayout root to two FavorCellView children, a DranoTroBanner, a ComposeView
 * and a FavorView. The root itself is also exposed as favorSwipeContainer. The inflate method
 * creates the tree and hands it to bind. The bind method resolves the children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. A successful bind leaves
 * every field pointing into the tree that getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivodor.delivery.shared.favor.cell.FavorCellView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorView;
import com.nortavo.neighborfavor.runner.views.DranoTroBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DranoTroBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FavorCellView contactCustomerCellView;

  @NonNull
  public final FavorCellView customerTripOrdinal;

  @NonNull
  public final DranoTroBanner favorBanner;

  @NonNull
  public final ComposeView dranoTroCompose;

  @NonNull
  public final SwipeRefreshLayout favorSwipeContainer;

  @NonNull
  public final FavorView favorView;

  private DranoTroBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FavorCellView contactCustomerCellView, @NonNull FavorCellView customerTripOrdinal,
      @NonNull DranoTroBanner favorBanner, @NonNull ComposeView dranoTroCompose,
      @NonNull SwipeRefreshLayout favorSwipeContainer, @NonNull FavorView favorView) {
    this.rootView = rootView;
    this.contactCustomerCellView = contactCustomerCellView;
    this.customerTripOrdinal = customerTripOrdinal;
    this.favorBanner = favorBanner;
    this.dranoTroCompose = dranoTroCompose;
    this.favorSwipeContainer = favorSwipeContainer;
    this.favorView = favorView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. If attachToParent is true, the parent
    // must be non-null for the addView call.
    View root = inflater.inflate(2131558571, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoTroBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contactCustomerCellView;
      // Two fields share the FavorCellView type and are told apart only by their ids. Swapping
      // those ids in the layout would swap the fields silently rather than fail.
      FavorCellView contactCustomerCellView = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerCellView == null) {
        break missingId;
      }

      id = R.id.customer_trip_ordinal;
      FavorCellView customerTripOrdinal = ViewBindings.findChildViewById(rootView, id);
      if (customerTripOrdinal == null) {
        break missingId;
      }

      id = R.id.favor_banner;
      DranoTroBanner favorBanner = ViewBindings.findChildViewById(rootView, id);
      if (favorBanner == null) {
        break missingId;
      }

      id = R.id.favor_details_compose;
      // The ComposeView stored in dranoTroCompose is found under the favor_details_compose id.
      ComposeView dranoTroCompose = ViewBindings.findChildViewById(rootView, id);
      if (dranoTroCompose == null) {
        break missingId;
      }

      // The favorSwipeContainer value is the root itself, taken by cast, so it needs no null check
      // and is the same object getRoot returns. A root of another class throws ClassCastException
      // here, before favor_view is searched.
      SwipeRefreshLayout favorSwipeContainer = (SwipeRefreshLayout) rootView;

      // This is the last lookup. If favor_details_compose and favor_view are both missing, only
      // favor_details_compose is named, because the earlier lookup breaks first.
      id = R.id.favor_view;
      FavorView favorView = ViewBindings.findChildViewById(rootView, id);
      if (favorView == null) {
        break missingId;
      }

      // This repeats the cast already done for favorSwipeContainer, so it cannot fail at this
      // point.
      return new DranoTroBinding((SwipeRefreshLayout) rootView, contactCustomerCellView,
          customerTripOrdinal, favorBanner, dranoTroCompose, favorSwipeContainer, favorView);
    }
    // The id is that of the lookup that returned null, and its resource name is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
