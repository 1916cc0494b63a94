/*
 * Binds the settings screen, a ScrollView root holding nineteen child views. These are four
 * FavorCellView rows, three ConstraintLayout buttons with matching image and text views, a button
 * column, a ComposeView, a border view, and a version row with two texts. inflate builds the
 * layout from R.layout.settings and hands the root to bind, which checks every ID in the same
 * order the fields are declared. One missing view anywhere in that list stops bind with a
 * NullPointerException naming the first absent ID, and no partial binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivodor.delivery.shared.favor.cell.FavorCellView;
import com.nortavo.neighborfavor.runner.R;

public final class SettingsBinding implements ViewBinding {
    /**
     * The ScrollView root; getRoot returns it with that narrower type.
     */
    private final ScrollView rootView;

    /**
     * Typed as a plain View, so this border may be any view class, and bind applies no cast at its
     * lookup.
     */
    @NonNull
    public final View batchingEligibilityBorder;

    /**
     * This field and the three other FavorCellView fields must each resolve to a FavorCellView, or
     * their cast in bind fails.
     */
    @NonNull
    public final FavorCellView batchingEligibilityButton;

    @NonNull
    public final FavorCellView deliverAlcoholSwitch;

    @NonNull
    public final FavorCellView earlyAssignmentsSwitch;

    /**
     * logoutButton, referButton, reportBugButton and versionLineItem are ConstraintLayout
     * containers, not Button widgets, so callers handle them as views of that type.
     */
    @NonNull
    public final ConstraintLayout logoutButton;

    @NonNull
    public final ImageView logoutImage;

    @NonNull
    public final TextView logoutText;

    @NonNull
    public final FavorCellView nightModeSwitch;

    @NonNull
    public final ConstraintLayout referButton;

    @NonNull
    public final ImageView referImage;

    @NonNull
    public final TextView referText;

    @NonNull
    public final ConstraintLayout reportBugButton;

    @NonNull
    public final ImageView reportBugImage;

    @NonNull
    public final TextView reportBugText;

    @NonNull
    public final LinearLayout settingButtons;

    /**
     * A ComposeView is a View that hosts Jetpack Compose content; this binding only finds it, and
     * its content has to be set separately.
     */
    @NonNull
    public final ComposeView shopDeliverButton;

    @NonNull
    public final TextView version;

    @NonNull
    public final TextView versionLabel;

    @NonNull
    public final ConstraintLayout versionLineItem;

    /**
     * Parameters come in the same order as the fields, and bind passes its locals in that order.
     * Keeping the three lists aligned matters because many parameters share a type, so a swap
     * would still compile.
     */
    private SettingsBinding(@NonNull ScrollView rootView,
            @NonNull View batchingEligibilityBorder,
            @NonNull FavorCellView batchingEligibilityButton,
            @NonNull FavorCellView deliverAlcoholSwitch,
            @NonNull FavorCellView earlyAssignmentsSwitch,
            @NonNull ConstraintLayout logoutButton, @NonNull ImageView logoutImage,
            @NonNull TextView logoutText, @NonNull FavorCellView nightModeSwitch,
            @NonNull ConstraintLayout referButton, @NonNull ImageView referImage,
            @NonNull TextView referText, @NonNull ConstraintLayout reportBugButton,
            @NonNull ImageView reportBugImage, @NonNull TextView reportBugText,
            @NonNull LinearLayout settingButtons, @NonNull ComposeView shopDeliverButton,
            @NonNull TextView version, @NonNull TextView versionLabel,
            @NonNull ConstraintLayout versionLineItem) {
        this.rootView = rootView;
        this.batchingEligibilityBorder = batchingEligibilityBorder;
        this.batchingEligibilityButton = batchingEligibilityButton;
        this.deliverAlcoholSwitch = deliverAlcoholSwitch;
        this.earlyAssignmentsSwitch = earlyAssignmentsSwitch;
        this.logoutButton = logoutButton;
        this.logoutImage = logoutImage;
        this.logoutText = logoutText;
        this.nightModeSwitch = nightModeSwitch;
        this.referButton = referButton;
        this.referImage = referImage;
        this.referText = referText;
        this.reportBugButton = reportBugButton;
        this.reportBugImage = reportBugImage;
        this.reportBugText = reportBugText;
        this.settingButtons = settingButtons;
        this.shopDeliverButton = shopDeliverButton;
        this.version = version;
        this.versionLabel = versionLabel;
        this.versionLineItem = versionLineItem;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each of the nineteen lookups below breaks out of this block on null, leaving id at the
        // ID that failed.
        missingId: {
            id = R.id.batching_eligibility_border;
            // findChildViewById already returns View, so this one result is stored as it is.
            View batchingEligibilityBorder = ViewBindings.findChildViewById(rootView, id);
            if (batchingEligibilityBorder == null) {
                break missingId;
            }

            id = R.id.batching_eligibility_button;
            FavorCellView batchingEligibilityButton = (FavorCellView) ViewBindings.findChildViewById(rootView, id);
            if (batchingEligibilityButton == null) {
                break missingId;
            }

            id = R.id.deliver_alcohol_switch;
            FavorCellView deliverAlcoholSwitch = (FavorCellView) ViewBindings.findChildViewById(rootView, id);
            if (deliverAlcoholSwitch == null) {
                break missingId;
            }

            id = R.id.early_assignments_switch;
            FavorCellView earlyAssignmentsSwitch = (FavorCellView) ViewBindings.findChildViewById(rootView, id);
            if (earlyAssignmentsSwitch == null) {
                break missingId;
            }

            id = R.id.logout_button;
            // Cast to ConstraintLayout; a different container type with this ID throws
            // ClassCastException here rather than reaching the missing-ID branch.
            ConstraintLayout logoutButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.logout_image;
            ImageView logoutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoutImage == null) {
                break missingId;
            }

            id = R.id.logout_text;
            TextView logoutText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (logoutText == null) {
                break missingId;
            }

            // Lookups follow field order, so nightModeSwitch is checked after the logout views; a
            // layout missing both night_mode_switch and refer_button reports night_mode_switch.
            id = R.id.night_mode_switch;
            FavorCellView nightModeSwitch = (FavorCellView) ViewBindings.findChildViewById(rootView, id);
            if (nightModeSwitch == null) {
                break missingId;
            }

            id = R.id.refer_button;
            ConstraintLayout referButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (referButton == null) {
                break missingId;
            }

            id = R.id.refer_image;
            ImageView referImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (referImage == null) {
                break missingId;
            }

            id = R.id.refer_text;
            TextView referText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (referText == null) {
                break missingId;
            }

            id = R.id.report_bug_button;
            ConstraintLayout reportBugButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (reportBugButton == null) {
                break missingId;
            }

            id = R.id.report_bug_image;
            ImageView reportBugImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (reportBugImage == null) {
                break missingId;
            }

            id = R.id.report_bug_text;
            TextView reportBugText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reportBugText == null) {
                break missingId;
            }

            id = R.id.setting_buttons;
            LinearLayout settingButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingButtons == null) {
                break missingId;
            }

            id = R.id.shop_deliver_button;
            // The cast needs the view under this ID to be a ComposeView or a subclass of it.
            ComposeView shopDeliverButton = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (shopDeliverButton == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.version_label;
            TextView versionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (versionLabel == null) {
                break missingId;
            }

            // Last lookup; passing it means all nineteen children were found.
            id = R.id.version_line_item;
            ConstraintLayout versionLineItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (versionLineItem == null) {
                break missingId;
            }

            // Only the root cast remains; a root that is not a ScrollView throws
            // ClassCastException here.
            return new SettingsBinding((ScrollView) rootView, batchingEligibilityBorder,
                    batchingEligibilityButton, deliverAlcoholSwitch, earlyAssignmentsSwitch,
                    logoutButton, logoutImage, logoutText, nightModeSwitch, referButton, referImage,
                    referText, reportBugButton, reportBugImage, reportBugText, settingButtons,
                    shopDeliverButton, version, versionLabel, versionLineItem);
        }
        // For example, if only version_label is absent, every lookup before it succeeds, id is
        // left at R.id.version_label, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is built with parent's layout params but not attached; when
        // attachToParent is true it is added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
