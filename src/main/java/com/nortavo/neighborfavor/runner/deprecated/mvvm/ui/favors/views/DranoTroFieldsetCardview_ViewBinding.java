package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

/**
 * Binds the card's list from favor_details_fieldset_cardview. ButterKnife.bind(view) passes the
 * card itself as source. unbind() clears the field and throws if called a second time.
 */
public class DranoTroFieldsetCardview_ViewBinding implements Unbinder {
    private DranoTroFieldsetCardview target;

    public DranoTroFieldsetCardview_ViewBinding(DranoTroFieldsetCardview target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DranoTroFieldsetCardview target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind() throws.
        this.target = null;

        target.recyclerView = null;
    }
}
