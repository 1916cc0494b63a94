/*
 * Binds the messages_template_container view of an add-template row to
 * MessageTemplatesAdapter.TemplateViewHolder.templateContainer, and unbind clears that field
 * again.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class MessageTemplatesAdapter$TemplateViewHolder_ViewBinding implements Unbinder {

  private MessageTemplatesAdapter.TemplateViewHolder target;

  public MessageTemplatesAdapter$TemplateViewHolder_ViewBinding(MessageTemplatesAdapter.TemplateViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup, so the add-row layout must contain this id for the holder to be
    // created.
    target.templateContainer = Utils
        .findRequiredViewAsType(source, R.id.messages_template_container, "field 'templateContainer'",
            ViewGroup.class);
  }

  @Override
  public void unbind() {
    MessageTemplatesAdapter.TemplateViewHolder target = this.target;
    // target is nulled on the first unbind, so a second unbind on the same binding throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.templateContainer = null;
  }
}
