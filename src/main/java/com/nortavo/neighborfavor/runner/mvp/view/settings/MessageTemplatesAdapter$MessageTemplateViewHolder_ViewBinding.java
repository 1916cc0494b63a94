/*
 * Binds views from an inflated template row to the fields of
 * MessageTemplatesAdapter.MessageTemplateViewHolder and later clears them. The constructor looks
 * up each view by id in source and casts it to the field's type. The container and both text views
 * are required lookups, while the more icon is optional. unbind nulls the same four fields.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class MessageTemplatesAdapter$MessageTemplateViewHolder_ViewBinding implements Unbinder {

  private MessageTemplatesAdapter.MessageTemplateViewHolder target;

  public MessageTemplatesAdapter$MessageTemplateViewHolder_ViewBinding(
      MessageTemplatesAdapter.MessageTemplateViewHolder target, View source) {
    this.target = target;

    target.templateContainer = Utils
        .findRequiredViewAsType(source, R.id.messages_template_container, "field 'templateContainer'",
            ViewGroup.class);
    target.messageName = Utils
        .findRequiredViewAsType(source, R.id.item_message_template_name, "field 'messageName'",
            TextView.class);
    target.message = Utils
        .findRequiredViewAsType(source, R.id.item_txt_message, "field 'message'", TextView.class);
    // This lookup may store null when the layout lacks nav_more_icon. The holder's bind uses that
    // null to decide whether the container takes the clicks.
    target.navMoreIcon = Utils
        .findOptionalViewAsType(source, R.id.nav_more_icon, "field 'navMoreIcon'",
            ImageView.class);
  }

  @Override
  public void unbind() {
    MessageTemplatesAdapter.MessageTemplateViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call on the same binding throws here
    // instead of running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.templateContainer = null;
    target.messageName = null;
    target.message = null;
    target.navMoreIcon = null;
  }
}
