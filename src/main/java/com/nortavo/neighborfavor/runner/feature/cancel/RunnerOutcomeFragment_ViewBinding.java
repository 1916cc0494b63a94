package com.nortavo.neighborfavor.runner.feature.cancel;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorRadioGroup;

/**
 * Binds the outcome screen's views from fragment_runner_outcome_cancel. unbind() clears them and
 * throws if called a second time.
 */
public class RunnerOutcomeFragment_ViewBinding implements Unbinder {
    private RunnerOutcomeFragment target;

    public RunnerOutcomeFragment_ViewBinding(RunnerOutcomeFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title'", TextView.class);
        target.favorRadioGroup = Utils.findRequiredViewAsType(source, R.id.favor_radio_group, "field 'favorRadioGroup'", FavorRadioGroup.class);
        target.commentsGroup = Utils.findRequiredViewAsType(source, R.id.comments_group, "field 'commentsGroup'", Group.class);
        target.commentsView = Utils.findRequiredViewAsType(source, R.id.comments_view, "field 'commentsView'", CommentsView.class);
        target.primaryButton = Utils.findRequiredViewAsType(source, R.id.primary_btn, "field 'primaryButton'", Button.class);
    }

    @Override
    public void unbind() {
        RunnerOutcomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind() throws.
        this.target = null;

        target.scrollView = null;
        target.title = null;
        target.favorRadioGroup = null;
        target.commentsGroup = null;
        target.commentsView = null;
        target.primaryButton = null;
    }
}
