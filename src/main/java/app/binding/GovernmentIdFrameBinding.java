/*
 * Binds a FrameLayout-rooted layout to eleven required child views held in public final fields.
 * Callers use inflate, which may add the new root to a parent before binding, or pass an existing
 * view to bind. bind walks the ids in a fixed order and keeps the last id it tried. On the first
 * absent view it throws a NullPointerException carrying that id's resource name; otherwise it
 * builds the binding with the root cast to FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

/**
 * Instances exist only through bind because the constructor is private, so callers never see a
 * null field.
 */
public final class GovernmentIdFrameBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * A Space is required like every other child: if the layout lacks it, binding fails even
     * though the view itself shows nothing.
     */
    public final Space spacer;

    public final FrameLayout contentFrame;

    public final LinearLayout linearContainer;

    public final Button submitButton;

    public final ConstraintLayout headerLayout;

    public final ThemeableLottieAnimationView animationView;

    public final ConstraintLayout footerLayout;

    public final TextView messageText;

    /**
     * Typed as a plain View, so whatever view carries this id is accepted without a cast.
     */
    public final View dividerView;

    public final TextView detailText;

    public final TextView footerText;

    /**
     * Takes the root plus eleven children. Several of them share TextView or ConstraintLayout as
     * their type, so swapped arguments would compile yet store the wrong views; bind's argument
     * order must match this one.
     */
    private GovernmentIdFrameBinding(FrameLayout rootView, Space spacer, FrameLayout contentFrame,
            LinearLayout linearContainer, Button submitButton, ConstraintLayout headerLayout,
            ThemeableLottieAnimationView animationView, ConstraintLayout footerLayout,
            TextView messageText, View dividerView, TextView detailText, TextView footerText) {
        this.root = rootView;
        this.spacer = spacer;
        this.contentFrame = contentFrame;
        this.linearContainer = linearContainer;
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.animationView = animationView;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.dividerView = dividerView;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Returns the root that bind cast to FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates c0_2.c using parent only for layout params, adds the root itself when
     * attachToParent is true, then binds. A null parent with true throws at addView, and a bind
     * failure leaves the root already added to parent.
     */
    public static GovernmentIdFrameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(c0_2.c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GovernmentIdFrameBinding.bind(root);
    }

    /**
     * For example, if the first four lookups succeed and headerLayout's lookup returns null, id
     * holds b0_2.p when the block is left, and the exception names that resource. A child of the
     * wrong type throws a ClassCastException at its cast instead. The root is cast to FrameLayout
     * only at the end.
     */
    public static GovernmentIdFrameBinding bind(View rootView) {
        int id;
        missingId: {
            id = b0_2.d;
            Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spacer != null) {
                id = b0_2.e;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentFrame != null) {
                    id = b0_2.f;
                    LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearContainer != null) {
                        id = b0_2.l;
                        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (submitButton != null) {
                            id = b0_2.p;
                            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (headerLayout != null) {
                                id = b0_2.K;
                                ThemeableLottieAnimationView animationView = (ThemeableLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                if (animationView != null) {
                                    id = b0_2.L;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayout != null) {
                                        id = b0_2.l0;
                                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (messageText != null) {
                                            id = b0_2.r0;
                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerView != null) {
                                                id = b0_2.A0;
                                                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (detailText != null) {
                                                    id = b0_2.B0;
                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (footerText != null) {
                                                        // Reached only when all eleven lookups found a view.
                                                        return new GovernmentIdFrameBinding((FrameLayout) rootView, spacer, contentFrame, linearContainer, submitButton, headerLayout, animationView, footerLayout, messageText, dividerView, detailText, footerText);
                                                    }
                                                    // Every break here leaves the labeled block with id
                                                    // still set by the lookup that failed; none of them
                                                    // changes id.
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
            break missingId;
        }
        // Resolves the failing id to its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
