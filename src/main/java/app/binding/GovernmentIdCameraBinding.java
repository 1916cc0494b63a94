/*
 * Wraps an inflated view tree by looking up a fixed set of child views by id and holding each one
 * in a final field, so callers reach them without repeated lookups. Callers either go through
 * inflate or inflateWithParent, which both end in bind, or call bind directly on a view they
 * already have. bind checks every required child in a fixed order and builds the binding only if
 * all of them are found. A missing child throws a NullPointerException naming that id, and the
 * root must be a FrameLayout. Instances hold view references only and keep no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrador.sdk2.camera.camera2.Camera2PreviewView;
import com.jalrador.sdk2.inquiry.governmentid.b0_2;
import com.jalrador.sdk2.inquiry.governmentid.c0_2;
import com.jalrador.sdk2.inquiry.governmentid.view.ScanningView;
import com.jalrador.sdk2.inquiry.governmentid.view.SpotlightView;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null in any instance a caller receives.
 */
public final class GovernmentIdCameraBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its static type is FrameLayout because bind casts
     * the root view to that type.
     */
    private final FrameLayout root;

    /**
     * A Camera2PreviewView from the SDK's camera package; the layout must also contain the
     * PreviewView held in previewView, since bind requires both.
     */
    public final Camera2PreviewView cameraPreview;

    public final ProgressBar progressBar;

    public final ConstraintLayout constraintRoot;

    public final Button actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout controlsLayout;

    public final ToggleButton flashToggle;

    public final TextView hintText;

    public final FrameLayout overlayFrame;

    public final Pi2NavigationBar navigationBar;

    /**
     * Held as a plain View, so bind stores whatever view carries this id without a cast and
     * accepts any view type.
     */
    public final View dividerView;

    public final ImageView imageView;

    public final ConstraintLayout bottomLayout;

    /**
     * A ThemeableLottieAnimationView, a separate required child from lottieView below, which is
     * typed as the plain LottieAnimationView.
     */
    public final ThemeableLottieAnimationView animationView;

    public final ConstraintLayout topLayout;

    public final TextView captionText;

    /**
     * A ConstraintLayout Barrier; bind requires it like any other child, and if it is missing,
     * binding aborts the same way.
     */
    public final Barrier topBarrier;

    public final FrameLayout frameContainer;

    public final View separatorView;

    public final Barrier bottomBarrier;

    /**
     * The CameraX PreviewView, looked up independently of cameraPreview; neither one can stand in
     * for the other.
     */
    public final PreviewView previewView;

    public final ProgressBar loadingBar;

    public final LottieAnimationView lottieView;

    public final ScanningView scanningView;

    public final SpotlightView spotlightView;

    public final TextView footerText;

    /**
     * Stores references that bind has already checked and performs no null checks of its own. bind
     * passes a value for each of the 28 parameters in this exact order. Several parameters share a
     * type, such as four TextViews and three ConstraintLayouts, so swapped arguments would still
     * compile but would store the wrong views.
     */
    private GovernmentIdCameraBinding(FrameLayout rootView, Camera2PreviewView cameraPreview,
            ProgressBar progressBar, ConstraintLayout constraintRoot, Button actionButton,
            TextView titleText, TextView subtitleText, LinearLayout controlsLayout,
            ToggleButton flashToggle, TextView hintText, FrameLayout overlayFrame,
            Pi2NavigationBar navigationBar, View dividerView, ImageView imageView,
            ConstraintLayout bottomLayout, ThemeableLottieAnimationView animationView,
            ConstraintLayout topLayout, TextView captionText, Barrier topBarrier,
            FrameLayout frameContainer, View separatorView, Barrier bottomBarrier,
            PreviewView previewView, ProgressBar loadingBar, LottieAnimationView lottieView,
            ScanningView scanningView, SpotlightView spotlightView, TextView footerText) {
        // Plain assignments; the binding keeps these references for as long as it lives and never
        // replaces them.
        this.root = rootView;
        this.cameraPreview = cameraPreview;
        this.progressBar = progressBar;
        this.constraintRoot = constraintRoot;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.controlsLayout = controlsLayout;
        this.flashToggle = flashToggle;
        this.hintText = hintText;
        this.overlayFrame = overlayFrame;
        this.navigationBar = navigationBar;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.animationView = animationView;
        this.topLayout = topLayout;
        this.captionText = captionText;
        this.topBarrier = topBarrier;
        this.frameContainer = frameContainer;
        this.separatorView = separatorView;
        this.bottomBarrier = bottomBarrier;
        this.previewView = previewView;
        this.loadingBar = loadingBar;
        this.lottieView = lottieView;
        this.scanningView = scanningView;
        this.spotlightView = spotlightView;
        this.footerText = footerText;
    }

    /**
     * Returns the FrameLayout that bind cast from the view it was given, which is the same object
     * that inflation produced or that the caller passed in.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes get no parent to
     * be resolved against, and the caller must add getRoot to a container itself.
     */
    public static GovernmentIdCameraBinding inflate(LayoutInflater inflater) {
        return GovernmentIdCameraBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates the layout resource c0_2.b, optionally attaches it to parent, then runs bind on the
     * result. A missing child makes this throw after inflation and, when attachToParent is true,
     * after the root has already been added to parent.
     */
    public static GovernmentIdCameraBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater build layout params suited to
        // parent while leaving the adding to the next step; parent may be null here, in which case
        // no such params are built.
        View root = inflater.inflate(c0_2.b, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; a null parent with true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root rather than parent, so its lookups search only this
        // layout's views.
        return GovernmentIdCameraBinding.bind(root);
    }

    /**
     * Looks up each required child by id under rootView in a fixed order and stops at the first
     * one that is absent. For example, if the first two lookups succeed and the third returns
     * null, id still holds b0_2.k when control leaves the labeled block, so the exception names
     * that resource. A child of the wrong type fails with a ClassCastException at its cast
     * instead.
     */
    public static GovernmentIdCameraBinding bind(View rootView) {
        // Holds the id of the most recent lookup; it is assigned before each search so that, on
        // failure, it identifies exactly the view that was missing.
        int id;
        // Every path inside either returns a binding or breaks out of this block, so the
        // statements after it run only when some lookup returned null.
        missingId: {
            id = b0_2.g;
            // findChildViewById returns null when no view under rootView has the id. A null passes
            // the cast unchanged and is caught by the check below, so only a present view of the
            // wrong type can fail at this cast.
            Camera2PreviewView cameraPreview = (Camera2PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview != null) {
                id = b0_2.i;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = b0_2.k;
                    ConstraintLayout constraintRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintRoot != null) {
                        id = b0_2.l;
                        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = b0_2.m;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = b0_2.u;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = b0_2.w;
                                    LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (controlsLayout != null) {
                                        id = b0_2.B;
                                        ToggleButton flashToggle = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
                                        if (flashToggle != null) {
                                            id = b0_2.D;
                                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (hintText != null) {
                                                id = b0_2.P;
                                                FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (overlayFrame != null) {
                                                    id = b0_2.V;
                                                    Pi2NavigationBar navigationBar = (Pi2NavigationBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (navigationBar != null) {
                                                        id = b0_2.W;
                                                        // No cast is needed because the field is a plain
                                                        // View.
                                                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                        if (dividerView != null) {
                                                            id = b0_2.X;
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageView != null) {
                                                                id = b0_2.Y;
                                                                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (bottomLayout != null) {
                                                                    id = b0_2.Z;
                                                                    ThemeableLottieAnimationView animationView = (ThemeableLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (animationView != null) {
                                                                        id = b0_2.a0;
                                                                        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (topLayout != null) {
                                                                            id = b0_2.b0;
                                                                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (captionText != null) {
                                                                                id = b0_2.e0;
                                                                                Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                                if (topBarrier != null) {
                                                                                    id = b0_2.f0;
                                                                                    FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (frameContainer != null) {
                                                                                        id = b0_2.g0;
                                                                                        View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (separatorView != null) {
                                                                                            id = b0_2.h0;
                                                                                            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (bottomBarrier != null) {
                                                                                                id = b0_2.i0;
                                                                                                PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (previewView != null) {
                                                                                                    id = b0_2.k0;
                                                                                                    ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (loadingBar != null) {
                                                                                                        id = b0_2.p0;
                                                                                                        LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (lottieView != null) {
                                                                                                            id = b0_2.q0;
                                                                                                            ScanningView scanningView = (ScanningView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (scanningView != null) {
                                                                                                                id = b0_2.s0;
                                                                                                                SpotlightView spotlightView = (SpotlightView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (spotlightView != null) {
                                                                                                                    id = b0_2.B0;
                                                                                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (footerText != null) {
                                                                                                                        // Reached only when all 27 lookups succeeded.
                                                                                                                        // rootView is cast to FrameLayout only here, after
                                                                                                                        // the searches, so a root of another type throws a
                                                                                                                        // ClassCastException rather than the missing-view
                                                                                                                        // error.
                                                                                                                        return new GovernmentIdCameraBinding((FrameLayout) rootView, cameraPreview, progressBar, constraintRoot, actionButton, titleText, subtitleText, controlsLayout, flashToggle, hintText, overlayFrame, navigationBar, dividerView, imageView, bottomLayout, animationView, topLayout, captionText, topBarrier, frameContainer, separatorView, bottomBarrier, previewView, loadingBar, lottieView, scanningView, spotlightView, footerText);
                                                                                                                    }
                                                                                                                    // Each of these breaks matches one null check above,
                                                                                                                    // innermost first. All of them jump to the same
                                                                                                                    // error path, with id already set by the lookup that
                                                                                                                    // failed.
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
        // Turns the numeric id into its resource name for the message; getResourceName itself
        // throws Resources.NotFoundException if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that catch only other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
