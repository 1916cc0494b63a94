/*
 * Binds the splash screen's progress view into its activity field when constructed, and clears
 * that field again on unbind.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.FavorProgressBar;

public class SplashScreenActivity_ViewBinding implements Unbinder {
    private SplashScreenActivity target;

    public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
        this.target = target;

        // This throws at bind time if the layout has no view with this id or the view is of
        // another type.
        target.mSpinnerIv = Utils.findRequiredViewAsType(source, R.id.text_face_spinner, "field 'mSpinnerIv'", FavorProgressBar.class);
    }

    @Override
    public void unbind() {
        SplashScreenActivity target = this.target;
        if (target == null) {
            // Unbinding twice throws, because the first call already nulled the target reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSpinnerIv = null;
    }
}
