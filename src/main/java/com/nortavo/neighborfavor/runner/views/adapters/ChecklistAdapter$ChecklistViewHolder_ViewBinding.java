package com.nortavo.neighborfavor.runner.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.SelectAndSearchTextView;

/**
 * Binds the order item row's indicator, text and click area from list_item_checklist. unbind()
 * clears them and throws if called a second time.
 */
public class ChecklistAdapter$ChecklistViewHolder_ViewBinding implements Unbinder {
    private ChecklistAdapter.ChecklistViewHolder target;

    public ChecklistAdapter$ChecklistViewHolder_ViewBinding(ChecklistAdapter.ChecklistViewHolder target, View source) {
        this.target = target;

        target.indicatorImageView = Utils.findRequiredViewAsType(source, R.id.checklist_item_indicator, "field 'indicatorImageView'", ImageView.class);
        target.itemTextView = Utils.findRequiredViewAsType(source, R.id.checklist_item_text, "field 'itemTextView'", SelectAndSearchTextView.class);
        target.clickArea = Utils.findRequiredView(source, R.id.checklist_item_click_area, "field 'clickArea'");
    }

    @Override
    public void unbind() {
        ChecklistAdapter.ChecklistViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind() throws.
        this.target = null;

        target.indicatorImageView = null;
        target.itemTextView = null;
        target.clickArea = null;
    }
}
