/*
 * Assigns the options sheet's edit and delete views from the inflated layout; findRequiredView
 * fails when either is missing. unbind nulls both fields and forgets the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageTemplateOptionsBottomSheet_ViewBinding implements Unbinder {
   private MessageTemplateOptionsBottomSheet target;

   public MessageTemplateOptionsBottomSheet_ViewBinding(MessageTemplateOptionsBottomSheet target, View view) {
      this.target = target;
      target.editCell = Utils.findRequiredView(view, 2131362481, "field 'editCell'");
      target.deleteCell = Utils.findRequiredView(view, 2131362390, "field 'deleteCell'");
   }

   @Override
   public void unbind() {
      MessageTemplateOptionsBottomSheet target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.editCell = null;
         target.deleteCell = null;
      }
   }
}
