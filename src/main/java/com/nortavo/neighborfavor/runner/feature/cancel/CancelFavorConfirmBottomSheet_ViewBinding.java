/*
 * Looks up the dismiss and cancel-favor buttons of a CancelFavorConfirmBottomSheet as TextView
 * fields, and clears both fields on unbind.
 */
package com.nortavo.neighborfavor.runner.feature.cancel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class CancelFavorConfirmBottomSheet_ViewBinding implements Unbinder {
    private CancelFavorConfirmBottomSheet target;

    public CancelFavorConfirmBottomSheet_ViewBinding(CancelFavorConfirmBottomSheet target, View source) {
        this.target = target;

        // Both buttons are bound as TextView, so the view under each id must be a TextView or a
        // subclass of it, such as Button.
        target.dismissButton = Utils.findRequiredViewAsType(source, R.id.dismiss_button, "field 'dismissButton'", TextView.class);
        target.cancelFavorButton = Utils.findRequiredViewAsType(source, R.id.cancel_favor_button, "field 'cancelFavorButton'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelFavorConfirmBottomSheet target = this.target;
        // A second unbind throws here because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissButton = null;
        target.cancelFavorButton = null;
    }
}
