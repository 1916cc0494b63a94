/*
 * Binds the neighborhood bottom card layout, whose root is itself a ConstraintLayout card holding
 * a button, a close button, a scrollable content column and a RunDurationView. Only bind is
 * offered, so the caller must already have the inflated view. The root is stored twice, as
 * rootView and as neighborhoodBottomCard, because the card view is the root itself rather than a
 * looked-up child. The other five views are looked up in order, and the first missing one aborts
 * with an exception naming its ID.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.RunDurationView;

public final class NeighborhoodBottomCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, since bind assigns both from the root it receives.
     */
    @NonNull
    public final ConstraintLayout neighborhoodBottomCard;

    @NonNull
    public final MaterialButton neighborhoodBottomCardButton;

    @NonNull
    public final ImageButton neighborhoodBottomCardClose;

    @NonNull
    public final LinearLayout neighborhoodBottomCardContent;

    @NonNull
    public final RunDurationView neighborhoodBottomCardRunDuration;

    @NonNull
    public final ScrollView neighborhoodBottomCardScrollView;

    private NeighborhoodBottomCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout neighborhoodBottomCard,
            @NonNull MaterialButton neighborhoodBottomCardButton,
            @NonNull ImageButton neighborhoodBottomCardClose,
            @NonNull LinearLayout neighborhoodBottomCardContent,
            @NonNull RunDurationView neighborhoodBottomCardRunDuration,
            @NonNull ScrollView neighborhoodBottomCardScrollView) {
        this.rootView = rootView;
        this.neighborhoodBottomCard = neighborhoodBottomCard;
        this.neighborhoodBottomCardButton = neighborhoodBottomCardButton;
        this.neighborhoodBottomCardClose = neighborhoodBottomCardClose;
        this.neighborhoodBottomCardContent = neighborhoodBottomCardContent;
        this.neighborhoodBottomCardRunDuration = neighborhoodBottomCardRunDuration;
        this.neighborhoodBottomCardScrollView = neighborhoodBottomCardScrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeighborhoodBottomCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than searched for, and the cast runs first, so a root that
            // is not a ConstraintLayout throws ClassCastException before any child lookup.
            ConstraintLayout neighborhoodBottomCard = (ConstraintLayout) rootView;

            id = R.id.neighborhood_bottom_card_button;
            MaterialButton neighborhoodBottomCardButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardButton == null) {
                break missingId;
            }

            id = R.id.neighborhood_bottom_card_close;
            ImageButton neighborhoodBottomCardClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardClose == null) {
                break missingId;
            }

            id = R.id.neighborhood_bottom_card_content;
            LinearLayout neighborhoodBottomCardContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardContent == null) {
                break missingId;
            }

            id = R.id.neighborhood_bottom_card_run_duration;
            // The view with this ID has to be a RunDurationView or a subclass of it; anything else
            // throws ClassCastException at this cast.
            RunDurationView neighborhoodBottomCardRunDuration = (RunDurationView) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardRunDuration == null) {
                break missingId;
            }

            id = R.id.neighborhood_bottom_card_scroll_view;
            ScrollView neighborhoodBottomCardScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (neighborhoodBottomCardScrollView == null) {
                break missingId;
            }

            return new NeighborhoodBottomCardBinding((ConstraintLayout) rootView,
                    neighborhoodBottomCard, neighborhoodBottomCardButton,
                    neighborhoodBottomCardClose, neighborhoodBottomCardContent,
                    neighborhoodBottomCardRunDuration, neighborhoodBottomCardScrollView);
        }
        // id here is the last ID assigned, the one whose lookup returned null; for example, a
        // missing close button puts neighborhood_bottom_card_close into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
