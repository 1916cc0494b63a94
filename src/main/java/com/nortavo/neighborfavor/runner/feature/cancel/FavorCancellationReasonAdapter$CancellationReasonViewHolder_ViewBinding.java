package com.nortavo.neighborfavor.runner.feature.cancel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

/**
 * Binds the reason row's title and subtitle from list_item_cancellation_reason. unbind() clears
 * them and throws if called a second time.
 */
public class FavorCancellationReasonAdapter$CancellationReasonViewHolder_ViewBinding implements Unbinder {
    private FavorCancellationReasonAdapter.CancellationReasonViewHolder target;

    public FavorCancellationReasonAdapter$CancellationReasonViewHolder_ViewBinding(
            FavorCancellationReasonAdapter.CancellationReasonViewHolder target, View source) {
        this.target = target;

        target.cancellationTitle = Utils.findRequiredViewAsType(source, R.id.cancellation_title, "field 'cancellationTitle'", TextView.class);
        target.cancellationSubtitle = Utils.findRequiredViewAsType(source, R.id.cancellation_subtitle, "field 'cancellationSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FavorCancellationReasonAdapter.CancellationReasonViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind() throws.
        this.target = null;

        target.cancellationTitle = null;
        target.cancellationSubtitle = null;
    }
}
