/*
 * Subclasses MessageTemplatesAdapter and passes its constructor arguments through unchanged. It
 * overrides only view holder creation, so the item data, the preferences and the click handling
 * stay with the superclass.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import preferences.Preference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplatesAdapter;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateClickListener;

import java.util.Set;

public class DialogMessageTemplatesAdapter extends MessageTemplatesAdapter {

    public DialogMessageTemplatesAdapter(Preference<Set<String>> msgTemplatePresetsPref,
                                         PreferenceStore preferencesManager,
                                         MessageTemplateClickListener listener,
                                         String defaultMessageTemplate) {
        super(msgTemplatePresetsPref, preferencesManager, listener, defaultMessageTemplate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets a MessageTemplateViewHolder. Every other value falls to the else branch
        // and gets a TemplateViewHolder.
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the returned holder's view
            // itself. Parent is still passed so the inflated root's layout params are built for
            // it.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558639, parent, false);
            return new MessageTemplateViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558638, parent, false);
            return new TemplateViewHolder(view);
        }
    }
}
