package com.nortavo.neighborfavor.runner.deprecated.mvvm.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

/**
 * Binds the button's image and title from fab_overflow_item. ButterKnife.bind(view) passes the
 * button itself as source. unbind() clears them and throws if called a second time.
 */
public class ExtendedFloatingActionButton_ViewBinding implements Unbinder {
    private ExtendedFloatingActionButton target;

    public ExtendedFloatingActionButton_ViewBinding(ExtendedFloatingActionButton target, View source) {
        this.target = target;

        target.extendedFabImage = Utils.findRequiredViewAsType(source, R.id.extended_fab_image, "field 'extendedFabImage'", ImageView.class);
        target.extendedFabTitle = Utils.findRequiredViewAsType(source, R.id.extended_fab_title, "field 'extendedFabTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ExtendedFloatingActionButton target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind() throws.
        this.target = null;

        target.extendedFabImage = null;
        target.extendedFabTitle = null;
    }
}
