/*
 * Binds a ConstraintLayout that is itself the inset card list, with one looked-up child, a
 * LinearLayout content container. There is no inflate, so bind must be given an already inflated
 * view. The root is cast and stored both as rootView and as neighborhoodInsetCardList, and a
 * missing content view raises a NullPointerException naming its ID.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

public final class NeighborhoodInsetCardListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout neighborhoodInsetCardList;

    @NonNull
    public final LinearLayout neighborhoodInsetCardListContent;

    private NeighborhoodInsetCardListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout neighborhoodInsetCardList,
            @NonNull LinearLayout neighborhoodInsetCardListContent) {
        this.rootView = rootView;
        this.neighborhoodInsetCardList = neighborhoodInsetCardList;
        this.neighborhoodInsetCardListContent = neighborhoodInsetCardListContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeighborhoodInsetCardListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before the lookup, so a root of the wrong type throws
            // ClassCastException rather than the missing-ID error.
            ConstraintLayout neighborhoodInsetCardList = (ConstraintLayout) rootView;

            id = R.id.neighborhood_inset_card_list_content;
            LinearLayout neighborhoodInsetCardListContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodInsetCardListContent == null) {
                break missingId;
            }

            return new NeighborhoodInsetCardListBinding((ConstraintLayout) rootView,
                    neighborhoodInsetCardList, neighborhoodInsetCardListContent);
        }
        // With only one lookup, id can only be neighborhood_inset_card_list_content here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
