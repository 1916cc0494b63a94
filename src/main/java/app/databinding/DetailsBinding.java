/*
 * Wraps the details layout in one object with a final field per view: a ConstraintLayout holding
 * an icon, a title, a subtitle, a description text and a middle LinearLayout column. inflate
 * creates the view tree from R.layout.details and passes its root to bind, which resolves the five
 * IDs one after another. The first missing ID ends the search and becomes the text of a
 * NullPointerException, so callers get either a fully populated binding or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

public final class DetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView detailsDescription;

    @NonNull
    public final ImageView detailsIcon;

    @NonNull
    public final LinearLayout detailsMiddleColumn;

    @NonNull
    public final TextView detailsSubtitle;

    @NonNull
    public final TextView detailsTitle;

    private DetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView detailsDescription, @NonNull ImageView detailsIcon,
            @NonNull LinearLayout detailsMiddleColumn, @NonNull TextView detailsSubtitle,
            @NonNull TextView detailsTitle) {
        this.rootView = rootView;
        this.detailsDescription = detailsDescription;
        this.detailsIcon = detailsIcon;
        this.detailsMiddleColumn = detailsMiddleColumn;
        this.detailsSubtitle = detailsSubtitle;
        this.detailsTitle = detailsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.details_description;
            // The cast to TextView is checked only at run time; a view of another type with this
            // ID throws ClassCastException instead of reaching the missing-ID branch.
            TextView detailsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsDescription == null) {
                break missingId;
            }

            id = R.id.details_icon;
            ImageView detailsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (detailsIcon == null) {
                break missingId;
            }

            id = R.id.details_middle_column;
            LinearLayout detailsMiddleColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsMiddleColumn == null) {
                break missingId;
            }

            id = R.id.details_subtitle;
            TextView detailsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsSubtitle == null) {
                break missingId;
            }

            id = R.id.details_title;
            TextView detailsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsTitle == null) {
                break missingId;
            }

            return new DetailsBinding((ConstraintLayout) rootView, detailsDescription, detailsIcon,
                    detailsMiddleColumn, detailsSubtitle, detailsTitle);
        }
        // Reached only through break; id is the ID of the lookup that returned null, and
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; with attachToParent true the view is added
        // afterwards, and parent must then be non-null for addView.
        View root = inflater.inflate(R.layout.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
