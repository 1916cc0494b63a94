/*
 * Binds four views of a CancelFavorActivity (toolbar, icon, title and recycler view) from a root
 * view into the activity's fields, and nulls the same fields on unbind.
 */
package com.nortavo.neighborfavor.runner.feature.cancel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class CancelFavorActivity_ViewBinding implements Unbinder {
    private CancelFavorActivity target;

    public CancelFavorActivity_ViewBinding(CancelFavorActivity target, View source) {
        this.target = target;

        // The lookups run in order. If one id is missing, the constructor throws, so earlier
        // fields stay set and later ones stay unassigned.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CancelFavorActivity target = this.target;
        // Because target is nulled first, a repeated unbind fails here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iconImageView = null;
        target.title = null;
        target.recyclerView = null;
    }
}
