/*
 * Binds the runner card layout, a LinearLayout holding a divider, a settings button list, an
 * embedded runner card view and a terms text. Two of the children are included sub-layouts. Their
 * found views are passed to DividerBinding.bind and RunnerCardBinding2.bind, and the fields keep
 * those nested binding objects rather than the raw views. Lookups run in a fixed order, each
 * nested bind runs right after its lookup, and the first missing ID ends bind with an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.settings.SettingsButtonList;

public final class RunnerCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final DividerBinding runnerCardSectionBreak;

    @NonNull
    public final SettingsButtonList runnerCardSettingButtonsList;

    @NonNull
    public final RunnerCardBinding2 runnerCardView;

    @NonNull
    public final TextView stripsTermsText;

    private RunnerCardBinding(@NonNull LinearLayout rootView,
            @NonNull DividerBinding runnerCardSectionBreak,
            @NonNull SettingsButtonList runnerCardSettingButtonsList,
            @NonNull RunnerCardBinding2 runnerCardView, @NonNull TextView stripsTermsText) {
        this.rootView = rootView;
        this.runnerCardSectionBreak = runnerCardSectionBreak;
        this.runnerCardSettingButtonsList = runnerCardSettingButtonsList;
        this.runnerCardView = runnerCardView;
        this.stripsTermsText = stripsTermsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunnerCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.runner_card_section_break;
            // Kept as a plain View because it is only handed on to DividerBinding.bind, not
            // stored.
            View runnerCardSectionBreak = ViewBindings.findChildViewById(rootView, id);
            if (runnerCardSectionBreak == null) {
                break missingId;
            }
            // Runs before the later lookups, so anything this nested bind throws surfaces before
            // the settings list or the terms text is checked.
            DividerBinding binding_runnerCardSectionBreak = DividerBinding.bind(runnerCardSectionBreak);

            id = R.id.runner_card_setting_buttons_list;
            SettingsButtonList runnerCardSettingButtonsList = (SettingsButtonList) ViewBindings.findChildViewById(rootView, id);
            if (runnerCardSettingButtonsList == null) {
                break missingId;
            }

            id = R.id.runner_card_view;
            View runnerCardView = ViewBindings.findChildViewById(rootView, id);
            if (runnerCardView == null) {
                break missingId;
            }
            // The raw view found under runner_card_view is wrapped in its own binding, and the
            // field of the same name gets this wrapper.
            RunnerCardBinding2 binding_runnerCardView = RunnerCardBinding2.bind(runnerCardView);

            id = R.id.strips_terms_text;
            TextView stripsTermsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stripsTermsText == null) {
                break missingId;
            }

            // Receives the nested bindings, not the found views; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new RunnerCardBinding((LinearLayout) rootView, binding_runnerCardSectionBreak,
                    runnerCardSettingButtonsList, binding_runnerCardView, stripsTermsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RunnerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only to create layout params here; the view is added to parent below,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.runner_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
