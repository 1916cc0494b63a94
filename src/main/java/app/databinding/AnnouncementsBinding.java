/*
 * Holds typed references to a RecyclerView and a TextView that live under a ConstraintLayout root,
 * so callers can reach them without repeated view searches. The inflate method builds the view
 * tree and passes its root to bind. The bind method resolves both children and returns a binding
 * whose fields never hold null. If a child is missing, bind throws a NullPointerException naming
 * the first absent id. The getRoot method returns the same root view that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortavo.neighborfavor.runner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView announcementsList;

  @NonNull
  public final TextView emptyAnnouncements;

  private AnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView announcementsList, @NonNull TextView emptyAnnouncements) {
    this.rootView = rootView;
    this.announcementsList = announcementsList;
    this.emptyAnnouncements = emptyAnnouncements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by hand below. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(2131558560, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.announcements_list;
      RecyclerView announcementsList = ViewBindings.findChildViewById(rootView, id);
      if (announcementsList == null) {
        break missingId;
      }

      id = R.id.empty_announcements;
      TextView emptyAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnnouncements == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new AnnouncementsBinding((ConstraintLayout) rootView, announcementsList,
          emptyAnnouncements);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // if the list was found but the text view was not, the message names empty_announcements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
