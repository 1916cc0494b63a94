/*
 * Binds a RouteOptionsFragment to its layout: the constructor looks up two required views in the
 * source view. It stores the pick-up layout in the fragment, and wires debounced click listeners
 * to the fragment's handlers. unbind undoes this once, and calling it again throws.
 */
package com.nortavo.neighborfavor.runner.mvp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class RouteOptionsFragment_ViewBinding implements Unbinder {

    private RouteOptionsFragment target;

    /**
     * View references are kept only so that unbind can detach their listeners.
     */
    private View fullRouteView;

    private View pickUpDirectionsLayoutView;

    public RouteOptionsFragment_ViewBinding(final RouteOptionsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names what was
        // being bound.
        view = Utils.findRequiredView(source, R.id.maps_pick_up_directions_layout, "field 'pickUpDirectionsLayout' and method 'onPickUpDirectionsClicked'");
        // castView checks that the found view is a ConstraintLayout before it is assigned to the
        // fragment field.
        target.pickUpDirectionsLayout = Utils.castView(view, R.id.maps_pick_up_directions_layout, "field 'pickUpDirectionsLayout'", ConstraintLayout.class);
        pickUpDirectionsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickUpDirectionsClicked();
            }
        });

        // This view gets only a click listener; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.maps_full_route_layout, "method 'onFullRouteClicked'");
        fullRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFullRouteClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RouteOptionsFragment target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.pickUpDirectionsLayout = null;

        // Removing the listeners stops clicks from reaching the fragment after unbinding.
        pickUpDirectionsLayoutView.setOnClickListener(null);
        pickUpDirectionsLayoutView = null;

        fullRouteView.setOnClickListener(null);
        fullRouteView = null;
    }

}
