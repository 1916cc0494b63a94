/*
 * Bottom sheet that offers edit and delete actions for one message template, which is passed in as
 * a serialized argument. Edit hands the template to the host activity, which must implement
 * MessageTemplateOptionsListener. Delete marks the template DELETED, writes it back to the
 * preference store and starts a sync through the view model. Both actions then dismiss the sheet.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

public class MessageTemplateOptionsBottomSheet extends Hilt_MessageTemplateOptionsBottomSheet {
   private static final String ARG_MESSAGE_TEMPLATE = "message_template";
   @BindView(2131362390)
   View deleteCell;
   @BindView(2131362481)
   View editCell;
   private MessageTemplateOptionsBottomSheet.MessageTemplateOptionsListener fragmentListener;
   private MessageTemplate messageTemplate;
   PreferenceStore preferencesManager;
   MessageTemplateListViewModel viewModel;


   // Marks the template as deleted locally and lets the next sync remove it.
   private void onDeleteClicked(View view) {
      this.messageTemplate.setSyncState(MessageTemplate.SyncState.DELETED);
      // The write goes to the store entry keyed by this template's creation time, so the stored
      // copy is replaced with the DELETED version.
      this.preferencesManager.getMessageTemplate(this.messageTemplate.getCreatedAt()).set(this.messageTemplate);
      this.viewModel.syncMessageTemplates();
      this.dismiss();
   }

   /**
    * The view argument is ignored; the host receives the template the sheet was created with.
    */
   private void onEditClicked(View view) {
      this.fragmentListener.onEditTemplate(this.messageTemplate);
      this.dismiss();
   }

   public static MessageTemplateOptionsBottomSheet newInstance(MessageTemplate template) {
      MessageTemplateOptionsBottomSheet sheet = new MessageTemplateOptionsBottomSheet();
      // A null template produces a sheet with no arguments, so messageTemplate stays null after
      // onCreate.
      if(template != null) {
         // Capacity 1 matches the single entry stored.
         Bundle arguments = new Bundle(1);
         arguments.putSerializable("message_template", template);
         sheet.setArguments(arguments);
      }

      return sheet;
   }

   @Override
   protected int getLayoutId() {
      return 2131558583;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      try {
         // The host activity must be the listener; otherwise attachment fails with a
         // ClassCastException that names the context.
         this.fragmentListener = (MessageTemplateOptionsBottomSheet.MessageTemplateOptionsListener)context;
      } catch (ClassCastException e) {
         StringBuilder message = new StringBuilder();
         message.append(context.toString());
         message.append(" must implement MessageTemplateOptionsBottomSheetListener");
         throw new ClassCastException(message.toString());
      }
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Bundle arguments = this.getArguments();
      // Reads the template back from the arguments, which the fragment framework restores when the
      // sheet is recreated.
      if(arguments != null && arguments.containsKey("message_template")) {
         this.messageTemplate = (MessageTemplate)arguments.getSerializable("message_template");
      }

   }

   @Override
   public void onDetach() {
      super.onDetach();
      this.fragmentListener = null;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // Both handlers run against the messageTemplate field set in onCreate.
      this.editCell.setOnClickListener(clickedView -> this.onEditClicked(clickedView));
      this.deleteCell.setOnClickListener(clickedView -> this.onDeleteClicked(clickedView));
   }

   public interface MessageTemplateOptionsListener {
      void onEditTemplate(MessageTemplate template);
   }
}
