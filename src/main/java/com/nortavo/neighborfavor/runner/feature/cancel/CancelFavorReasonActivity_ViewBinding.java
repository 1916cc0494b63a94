/*
 * Binds a CancelFavorReasonActivity's toolbar, two stateful loaders and fragment container from a
 * root view, then clears the same four fields on unbind. The constructor must have run before
 * unbind, and unbind may run only once.
 */
package com.nortavo.neighborfavor.runner.feature.cancel;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.EmbeddedStatefulLoader;
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader;

public final class CancelFavorReasonActivity_ViewBinding implements Unbinder {
    private CancelFavorReasonActivity target;

    public CancelFavorReasonActivity_ViewBinding(CancelFavorReasonActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.embeddedStatefulLoader = Utils.findRequiredViewAsType(source, R.id.embedded_stateful_loader, "field 'embeddedStatefulLoader'", EmbeddedStatefulLoader.class);
        // The container is bound only as a ViewGroup, so any ViewGroup under this id passes the
        // type check.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", ViewGroup.class);
        target.overlayStatefulLoader = Utils.findRequiredViewAsType(source, R.id.overlay_stateful_loader, "field 'overlayStatefulLoader'", OverlayStatefulLoader.class);
    }

    @Override
    public void unbind() {
        CancelFavorReasonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields means a second unbind hits the check above and
        // throws instead of repeating the work.
        this.target = null;

        target.toolbar = null;
        target.embeddedStatefulLoader = null;
        target.fragmentContainer = null;
        target.overlayStatefulLoader = null;
    }
}
