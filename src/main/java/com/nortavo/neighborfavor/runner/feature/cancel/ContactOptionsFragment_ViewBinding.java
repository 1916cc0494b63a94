/*
 * Binds the two BottomSheetIconLabelRow views of a ContactOptionsFragment from a root view into
 * firstRow and secondRow, and nulls them on unbind.
 */
package com.nortavo.neighborfavor.runner.feature.cancel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class ContactOptionsFragment_ViewBinding implements Unbinder {
    private ContactOptionsFragment target;

    public ContactOptionsFragment_ViewBinding(ContactOptionsFragment target, View source) {
        this.target = target;

        // Each row must exist under source as a BottomSheetIconLabelRow or a subclass, or the
        // constructor throws.
        target.firstRow = Utils.findRequiredViewAsType(source, R.id.first_row, "field 'firstRow'", BottomSheetIconLabelRow.class);
        target.secondRow = Utils.findRequiredViewAsType(source, R.id.second_row, "field 'secondRow'", BottomSheetIconLabelRow.class);
    }

    @Override
    public void unbind() {
        ContactOptionsFragment target = this.target;
        // Unbinding twice throws, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstRow = null;
        target.secondRow = null;
    }
}
