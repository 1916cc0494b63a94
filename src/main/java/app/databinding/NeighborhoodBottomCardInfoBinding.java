/*
 * Collects the views of the neighborhood bottom card info layout: a ConstraintLayout root with a
 * Barrier, an icon, a title and a text view. Barrier is a ConstraintLayout helper that positions
 * views against a group of others, and it is held here only as a reference. inflate builds the
 * layout from R.layout.neighborhood_bottom_card_info and delegates to bind. bind checks the four
 * IDs in a fixed order and throws on the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

public final class NeighborhoodBottomCardInfoBinding implements ViewBinding {
    /**
     * Not one of the looked-up children; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier neighborhoodBottomCardBarrier;

    @NonNull
    public final ImageView neighborhoodBottomCardIcon;

    @NonNull
    public final TextView neighborhoodBottomCardText;

    @NonNull
    public final TextView neighborhoodBottomCardTitle;

    private NeighborhoodBottomCardInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier neighborhoodBottomCardBarrier,
            @NonNull ImageView neighborhoodBottomCardIcon,
            @NonNull TextView neighborhoodBottomCardText,
            @NonNull TextView neighborhoodBottomCardTitle) {
        this.rootView = rootView;
        this.neighborhoodBottomCardBarrier = neighborhoodBottomCardBarrier;
        this.neighborhoodBottomCardIcon = neighborhoodBottomCardIcon;
        this.neighborhoodBottomCardText = neighborhoodBottomCardText;
        this.neighborhoodBottomCardTitle = neighborhoodBottomCardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeighborhoodBottomCardInfoBinding bind(@NonNull View rootView) {
        int id;
        // Label of the block that every failed lookup breaks out of. The String of the same name
        // declared after the block is a separate variable, because labels and variables live in
        // different namespaces.
        missingId: {
            id = R.id.neighborhood_bottom_card_barrier;
            Barrier neighborhoodBottomCardBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardBarrier == null) {
                break missingId;
            }

            id = R.id.neighborhood_bottom_card_icon;
            ImageView neighborhoodBottomCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardIcon == null) {
                break missingId;
            }

            id = R.id.neighborhood_bottom_card_text;
            TextView neighborhoodBottomCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardText == null) {
                break missingId;
            }

            id = R.id.neighborhood_bottom_card_title;
            TextView neighborhoodBottomCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardTitle == null) {
                break missingId;
            }

            // Constructed only when all four lookups succeeded; the root cast may still throw
            // ClassCastException if the layout root is another type.
            return new NeighborhoodBottomCardInfoBinding((ConstraintLayout) rootView,
                    neighborhoodBottomCardBarrier, neighborhoodBottomCardIcon,
                    neighborhoodBottomCardText, neighborhoodBottomCardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NeighborhoodBottomCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which is what bind
        // needs; when attaching, parent must be non-null.
        View root = inflater.inflate(R.layout.neighborhood_bottom_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
