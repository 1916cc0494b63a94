/*
 * Assigns the list fragment's RecyclerView and toolbar fields from its inflated view and clears
 * them on unbind. findRequiredViewAsType fails if a view is missing or of another type.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;

public class MessageTemplateListFragment_ViewBinding implements Unbinder {
   private MessageTemplateListFragment target;

   public MessageTemplateListFragment_ViewBinding(MessageTemplateListFragment target, View view) {
      this.target = target;
      target.messageList = Utils.findRequiredViewAsType(view, 2131362979, "field 'messageList'", RecyclerView.class);
      target.templateToolbar = Utils.findRequiredViewAsType(view, 2131363624, "field 'templateToolbar'", MaterialToolbar.class);
   }

   @Override
   public void unbind() {
      MessageTemplateListFragment target = this.target;
      // target is nulled on the first unbind, so a second call lands here and throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.messageList = null;
         target.templateToolbar = null;
      }
   }
}
