/*
 * Finds the title, comments view and submit button under a root view and stores them in an
 * AdditionalCommentsFragment's fields, then clears those fields on unbind. unbind may run only
 * once: a second call throws.
 */
package com.nortavo.neighborfavor.runner.feature.cancel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class AdditionalCommentsFragment_ViewBinding implements Unbinder {
    private AdditionalCommentsFragment target;

    public AdditionalCommentsFragment_ViewBinding(AdditionalCommentsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or its view is not of the requested
        // type, and names the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.commentsView = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsView'", CommentsView.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    }

    @Override
    public void unbind() {
        AdditionalCommentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.commentsView = null;
        target.submitButton = null;
    }
}
