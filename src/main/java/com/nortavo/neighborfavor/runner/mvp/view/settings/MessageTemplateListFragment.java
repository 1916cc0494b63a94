/*
 * Shows the current user's message templates in a list, with a toolbar whose navigation button
 * pops the activity's back stack. Tapping an existing template opens an options bottom sheet, and
 * tapping a null entry asks the host activity, which must implement MessageTemplateListener, to
 * start creating one. The list is re-synced through the view model and redrawn on every resume,
 * and also on back-stack changes while a ChatChannelFragment is present. It is also redrawn when a
 * SyncCompletedEvent arrives while the fragment is resumed. Non-null view model errors are shown
 * in a cancelable dialog.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import preferences.Preference;

import rx.subscriptions.CompositeSubscription;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivodor.delivery.shared.chat.ChatChannelFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel;
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;

import decoration.ListItemDecoration;

import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.sync.SyncCompletedEvent;

public class MessageTemplateListFragment extends Hilt_MessageTemplateListFragment implements MessageTemplateClickListener, FragmentManager.OnBackStackChangedListener {
   private static final String MESSAGE_TEMPLATES = "message_templates";
   EventBus eventBus;
   private MessageTemplateListFragment.MessageTemplateListener fragmentListener;
   @BindView(2131362979)
   RecyclerView messageList;
   @BindView(2131363624)
   MaterialToolbar templateToolbar;
   private MessageTemplatesAdapter templatesAdapter;
   Preference<Set<String>> timestampsPreference;
   MessageTemplateListViewModel viewModel;


   /**
    * Filter predicate for bindSubscriptions, so only non-null errors reach showErrorDialog.
    */
   private static Boolean hasError(UiException error) {
      return Boolean.valueOf(error != null);
   }

   /**
    * Callback for the error dialog's single action; it does nothing with the result.
    */
   private static void ignore(Void result) {
   }

   /**
    * Scans every fragment in the activity's support fragment manager, not only this fragment's
    * children, and stops at the first ChatChannelFragment; an empty list gives false.
    */
   private boolean hasChatChannelFragment() {
      Iterator<Fragment> iterator = this.getActivity().getSupportFragmentManager().getFragments().iterator();

      while(iterator.hasNext()) {
         if(iterator.next() instanceof ChatChannelFragment) {
            return true;
         }
      }

      return false;
   }

   /**
    * The view argument is unused; it exists only so the method fits the toolbar's navigation click
    * lambda.
    */
   private void navigateBack(View view) {
      this.getActivity().getSupportFragmentManager().popBackStack();
   }

   private void showErrorDialog(UiException error) {
      (new SimpleFavorDialog.Builder(this.getActivity(), error)).addAction(new SimpleFavorDialog.Action(this.getString(2132017203), result -> ignore(result), true)).setCancelable(true).build().show();
   }

   private void showOptionsSheet(MessageTemplate template) {
      MessageTemplateOptionsBottomSheet sheet = MessageTemplateOptionsBottomSheet.newInstance(template);
      // The sheet is shown on this fragment's own fragment manager, with the sheet's tag as the
      // transaction tag.
      sheet.show(this.getFragmentManager(), sheet.getTag());
   }

   @Override
   public String getEventName() {
      return null;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      try {
         // The host activity must be the listener; otherwise attachment fails with a
         // ClassCastException that names the context.
         this.fragmentListener = (MessageTemplateListFragment.MessageTemplateListener)context;
      } catch (ClassCastException e) {
         StringBuilder message = new StringBuilder();
         message.append(context.toString());
         message.append(" must implement MessageTemplateListFragmentListener");
         throw new ClassCastException(message.toString());
      }
   }

   @Override
   public void onBackStackChanged() {
      // Runs for every back-stack change in the activity, but the resync, redraw and showing of
      // the toolbar (0 is View.VISIBLE) happen only while a ChatChannelFragment is among the
      // activity's fragments.
      if(this.hasChatChannelFragment()) {
         this.viewModel.syncMessageTemplates();
         this.templatesAdapter.refresh();
         this.templateToolbar.setVisibility(0);
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Registered on the activity's manager so that changes made by other fragments are seen;
      // onDetach removes the registration, keeping the pair balanced.
      this.getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      View view = inflater.inflate(2131558582, container, false);
      ButterKnife.bind(this, view);
      return view;
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Dropped so the fragment keeps no reference to the activity after detaching.
      this.fragmentListener = null;
      this.getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
   }

   // A null template means a new one should be created.
   @Override
   public void onMessageTemplateClicked(MessageTemplate template) {
      if(template != null) {
         this.showOptionsSheet(template);
      } else {
         this.fragmentListener.onCreateTemplate();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      // Unregistering here pairs with the register call in onResume, so sync events only refresh
      // the list while the fragment is resumed.
      this.eventBus.unregister(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.eventBus.register(this);
      // Each resume starts a template sync and redraws the list from the adapter's current data.
      this.viewModel.syncMessageTemplates();
      this.templatesAdapter.refresh();
   }

   @Override
   public void onStart() {
      super.onStart();
      ViewUtils.hideKeyboard(this.getActivity(), this.getView());
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // The adapter gets the timestamps preference, the preference store, this fragment as its
      // click listener and the current user's id. It must exist before onResume, which calls
      // refresh.
      this.templatesAdapter = new MessageTemplatesAdapter(this.timestampsPreference, this.preferencesManager, this, this.accountManager.getCurrentUser().getId());
      this.messageList.setLayoutManager(new LinearLayoutManager(this.getContext()));
      this.messageList.setHasFixedSize(true);
      this.messageList.setAdapter(this.templatesAdapter);
      // Adds a divider between rows, built from a drawable resource and a pixel offset taken from
      // the resources.
      ListItemDecoration decoration = new ListItemDecoration(1, this.getResources().getDrawable(2131230978), this.getResources().getDimensionPixelOffset(2131166343));
      this.messageList.addItemDecoration(decoration);
      this.templateToolbar.setNavigationOnClickListener(navigationView -> this.navigateBack(navigationView));
   }

   @Override
   protected RxViewModel createViewModel() {
      return null;
   }

   @Override
   public String getScreenId2() {
      return "message_templates";
   }

   /**
    * MAIN thread mode delivers the event on the UI thread, so the adapter refresh can touch views.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void refreshUiListener(SyncCompletedEvent event) {
      LogHelper.logMessage("Data sync event");
      this.templatesAdapter.refresh();
   }

   @Override
   protected void bindSubscriptions(CompositeSubscription subscriptions) {
      // The subscription goes into the composite passed in, so its lifetime follows whoever owns
      // that composite.
      subscriptions.add(this.viewModel.errorObservable().filter(error -> hasError(error)).subscribe(error -> this.showErrorDialog(error)));
   }

   public interface MessageTemplateListener {
      void onCreateTemplate();
   }
}
