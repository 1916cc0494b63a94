/*
 * Binds the fragment's two view fields by id when constructed and nulls them in unbind.
 * findRequiredViewAsType makes the constructor fail if either view is missing or has the wrong
 * type.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.ExtendedFloatingActionButton;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.FavorListView;

public class FavorsListFragment_ViewBinding implements Unbinder {
    private FavorsListFragment target;

    public FavorsListFragment_ViewBinding(FavorsListFragment target, View source) {
        this.target = target;

        target.mFavorListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mFavorListView'", FavorListView.class);
        target.contactSupportButton = Utils.findRequiredViewAsType(source, R.id.contact_support_button, "field 'contactSupportButton'", ExtendedFloatingActionButton.class);
    }

    @Override
    public void unbind() {
        FavorsListFragment target = this.target;
        // Unbinding works once: target is nulled after the first call, so a second call throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFavorListView = null;
        target.contactSupportButton = null;
    }
}
