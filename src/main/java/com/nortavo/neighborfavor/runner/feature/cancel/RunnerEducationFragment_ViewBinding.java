package com.nortavo.neighborfavor.runner.feature.cancel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

/**
 * Binds the education icon, title, subtitle and both action buttons from
 * fragment_runner_education. unbind() clears them and throws if called a second time.
 */
public class RunnerEducationFragment_ViewBinding implements Unbinder {
    private RunnerEducationFragment target;

    public RunnerEducationFragment_ViewBinding(RunnerEducationFragment target, View source) {
        this.target = target;

        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.announcement_icon, "field 'iconImageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.announcement_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.announcement_subtitle, "field 'subtitle'", TextView.class);
        target.primaryButton = Utils.findRequiredViewAsType(source, R.id.env_action_btn, "field 'primaryButton'", Button.class);
        target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.how_it_works_btn, "field 'secondaryButton'", Button.class);
    }

    @Override
    public void unbind() {
        RunnerEducationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind() throws.
        this.target = null;

        target.iconImageView = null;
        target.title = null;
        target.subtitle = null;
        target.primaryButton = null;
        target.secondaryButton = null;
    }
}
