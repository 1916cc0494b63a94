package com.nortavo.neighborfavor.runner.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nortavo.neighborfavor.runner.R;

/**
 * Binds the customer card's thumbnail, name, contact icons, preference and notes views from
 * view_customer_card_row. unbind() clears them and throws if called a second time.
 */
public class ChecklistAdapter$CustomerCardViewHolder_ViewBinding implements Unbinder {
    private ChecklistAdapter.CustomerCardViewHolder target;

    public ChecklistAdapter$CustomerCardViewHolder_ViewBinding(ChecklistAdapter.CustomerCardViewHolder target, View source) {
        this.target = target;

        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.customer_card_thumbnail, "field 'thumbnail'", RoundedImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.customer_card_name, "field 'name'", TextView.class);
        target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.customer_card_phone, "field 'phoneIcon'", ImageView.class);
        target.messageIcon = Utils.findRequiredViewAsType(source, R.id.customer_card_message, "field 'messageIcon'", ImageView.class);
        target.contactPreferenceIcon = Utils.findRequiredViewAsType(source, R.id.customer_card_contact_preference_icon, "field 'contactPreferenceIcon'", ImageView.class);
        target.contactPreferenceTextView = Utils.findRequiredViewAsType(source, R.id.customer_card_contact_preference_text, "field 'contactPreferenceTextView'", TextView.class);
        target.notesImageView = Utils.findRequiredViewAsType(source, R.id.customer_card_notes_icon, "field 'notesImageView'", ImageView.class);
        target.notesTextView = Utils.findRequiredViewAsType(source, R.id.customer_card_notes_text, "field 'notesTextView'", TextView.class);
        target.contactPreferenceGroup = Utils.findRequiredViewAsType(source, R.id.customer_card_contact_preference_group, "field 'contactPreferenceGroup'", Group.class);
        target.notesGroup = Utils.findRequiredViewAsType(source, R.id.customer_card_notes_group, "field 'notesGroup'", Group.class);
    }

    @Override
    public void unbind() {
        ChecklistAdapter.CustomerCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind() throws.
        this.target = null;

        target.thumbnail = null;
        target.name = null;
        target.phoneIcon = null;
        target.messageIcon = null;
        target.contactPreferenceIcon = null;
        target.contactPreferenceTextView = null;
        target.notesImageView = null;
        target.notesTextView = null;
        target.contactPreferenceGroup = null;
        target.notesGroup = null;
    }
}
