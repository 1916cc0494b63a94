/*
 * Gives typed, non-null access to the four child views of the clockin layout under a
 * ConstraintLayout root: an hour count text, minus and plus image buttons and a title text.
 * inflate builds the layout and hands its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up the IDs in a fixed order and gives up at the first absent one,
 * so an instance exists only when all four views were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;

public final class ClockinBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clockinHourCount;

    @NonNull
    public final ImageButton minusClockinButton;

    @NonNull
    public final ImageButton plusClockinButton;

    @NonNull
    public final TextView runForTitle;

    private ClockinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clockinHourCount,
            @NonNull ImageButton minusClockinButton, @NonNull ImageButton plusClockinButton,
            @NonNull TextView runForTitle) {
        this.rootView = rootView;
        this.clockinHourCount = clockinHourCount;
        this.minusClockinButton = minusClockinButton;
        this.plusClockinButton = plusClockinButton;
        this.runForTitle = runForTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClockinBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below, and id still
        // holds the ID that was not found; for example, a layout lacking plus_clockin_button
        // reports that ID and never checks run_for_title.
        missingId: {
            id = R.id.clockin_hour_count;
            TextView clockinHourCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clockinHourCount == null) {
                break missingId;
            }

            id = R.id.minus_clockin_button;
            ImageButton minusClockinButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (minusClockinButton == null) {
                break missingId;
            }

            id = R.id.plus_clockin_button;
            ImageButton plusClockinButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (plusClockinButton == null) {
                break missingId;
            }

            id = R.id.run_for_title;
            TextView runForTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runForTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view is not a ConstraintLayout,
            // even if every child was found.
            return new ClockinBinding((ConstraintLayout) rootView, clockinHourCount,
                    minusClockinButton, plusClockinButton, runForTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ClockinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent to make layout params; the view
        // is added to parent by hand below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.clockin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
