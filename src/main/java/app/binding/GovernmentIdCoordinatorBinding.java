/*
 * Holds references to the five required child views of a layout whose root must be a
 * CoordinatorLayout. inflate creates the layout and passes it to bind. bind finds each child in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

/**
 * The constructor is private and is called only from bind after every lookup has succeeded, so no
 * public field is ever null.
 */
public final class GovernmentIdCoordinatorBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final LinearLayout contentLayout;

    public final Button continueButton;

    public final ThemeableLottieAnimationView animationView;

    public final Pi2NavigationBar navigationBar;

    public final TextView titleText;

    private GovernmentIdCoordinatorBinding(CoordinatorLayout rootView, LinearLayout contentLayout,
            Button continueButton, ThemeableLottieAnimationView animationView,
            Pi2NavigationBar navigationBar, TextView titleText) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.animationView = animationView;
        this.navigationBar = navigationBar;
        this.titleText = titleText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * There is no single-argument overload, so callers always pass a parent and an attach flag.
     * With attachToParent true, a null parent throws at addView, and a later bind failure leaves
     * the root already added to parent.
     */
    public static GovernmentIdCoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(c0_2.a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GovernmentIdCoordinatorBinding.bind(root);
    }

    /**
     * If the third lookup returns null, id still holds b0_2.K and the message names that resource.
     * A child of the wrong type throws a ClassCastException at its cast. A root that is not a
     * CoordinatorLayout fails at the cast only after all five children have been found.
     */
    public static GovernmentIdCoordinatorBinding bind(View rootView) {
        int id;
        missingId: {
            id = b0_2.q;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = b0_2.r;
                Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (continueButton != null) {
                    id = b0_2.K;
                    ThemeableLottieAnimationView animationView = (ThemeableLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (animationView != null) {
                        id = b0_2.V;
                        Pi2NavigationBar navigationBar = (Pi2NavigationBar) ViewBindings.findChildViewById(rootView, id);
                        if (navigationBar != null) {
                            id = b0_2.B0;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                return new GovernmentIdCoordinatorBinding((CoordinatorLayout) rootView, contentLayout, continueButton, animationView, navigationBar, titleText);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only through a break after a failed lookup; getResourceName throws its own
        // exception if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
