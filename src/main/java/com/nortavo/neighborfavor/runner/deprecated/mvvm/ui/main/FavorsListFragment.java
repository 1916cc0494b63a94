/*
 * Shows the runner's current favors in a list with a contact-support button, feeding LiveData from
 * two fragment-scoped view models into the views. FavorListViewModel supplies the favor rows and a
 * one-shot new-assignment favor that opens DranoTroActivity. MainViewModel supplies contact
 * options, which set the button's visibility, title and icon. Tapping the button, or the primary
 * action of a card-decline warning dialog shown while the fragment is started, calls
 * openContactSupport, which either navigates to help topics or opens a picker sheet whose choice
 * comes back through onItemSelected. The injected NeighborhoodsViewModel feeds error dialogs and
 * request state through the bindSubscriptions hook and is refreshed on push notifications.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ActionType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions;
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.RequestState;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.ExtendedFloatingActionButton;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.FavorListView;
import com.nortavo.neighborfavor.runner.extensions.AnnouncementDialogKt;
import com.nortavo.neighborfavor.runner.extensions.ContactOptionExtensionsKt;
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions;
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionBottomSheetListItem;
import com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel;
import com.nortavo.neighborfavor.runner.feature.run.RunFragment;
import com.nortavo.neighborfavor.runner.model.FavorViewState;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.WarningsType;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse;
import com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel;
import com.nortavo.neighborfavor.runner.utils.ConsumableValue;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;

import app.content.ClickAction;

import app.favor.dialogs.WebListener;

import com.forter.mobile.fortersdk.ForterSDK;

import helptopics.HelpTopicsDestination;

import ui.itempicker.ItemPickerSheet;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the ItemPickerSheet listener for the contact-option sheet that openContactSupport builds
 * with this as its listener.
 */
public class FavorsListFragment extends Hilt_FavorsListFragment implements ItemPickerSheet.ItemSelectedListener<ContactOptionBottomSheetListItem> {
    /**
     * Serves both as the screen id returned by getScreenId2 and as the name sent with navigation
     * tracking in onCreateView.
     */
    public static final String CURRENT_FAVORS = "current_favors";

    public static final String TAG = "FavorsListFragment";

    @BindView(R.id.recycler_view)
    FavorListView mFavorListView;
    @BindView(R.id.contact_support_button)
    ExtendedFloatingActionButton contactSupportButton;
    View rootView;

    UserManager2 userManager;

    NeighborhoodsViewModel oldNeighborhoodsViewModel;

    MainViewModel mainViewModel;

    private WebListener callbackInterface;

    private NotificationWarningsViewModel notificationWarningsViewModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // callbackInterface stays null when the host activity does not implement WebListener, and
        // onItemSelected and onDataRefreshed call it directly, so those paths rely on a
        // WebListener host.
        if (activity instanceof WebListener) {
            callbackInterface = (WebListener) activity;
        }
    }

    public static FavorsListFragment newInstance() {
        final FavorsListFragment fragment = new FavorsListFragment();
        return fragment;
    }

    /**
     * Holds the options of the ACTIVE_FAVORS context. updateContactOptions writes it and
     * openContactSupport reads it; it is null before the first response and whenever that context
     * is absent.
     */
    private List<ContactOption> contactOptions;
    private FavorListViewModel viewModel;


    @Override
    public String getEventName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive
        // configuration changes but not the fragment itself.
        notificationWarningsViewModel = new ViewModelProvider(this).get(NotificationWarningsViewModel.class);
        viewModel = new ViewModelProvider(this).get(FavorListViewModel.class);
        // Registered once per fragment instance with the fragment as owner, so this observer is
        // unaffected when the view is destroyed and recreated.
        viewModel.getNewAssignmentFavorPairLiveData().observe(this, favorConsumableValue -> {
            openDranoTro(favorConsumableValue);
        });
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.favors_list_fragment, container, false);
        // Binding must come before the listener setup below, because mFavorListView and
        // contactSupportButton are assigned here.
        ButterKnife.bind(this, rootView);

        contactSupportButton.setOnClickListener(this::onContactSupportClick);

        mFavorListView.setFavorCellClickListener(this::onFavorCellClick);

        // The view-lifecycle owner removes these observers when the view is destroyed, so a
        // recreated view does not add duplicate observers to the same LiveData.
        mainViewModel.getContactOptionsLiveData().observe(getViewLifecycleOwner(), this::updateContactOptions);

        viewModel.getFavorsLiveData().observe(getViewLifecycleOwner(), this::showFavors);

        // Every emission closes the host WebListener; the ConsumableValue itself is never read.
        viewModel.getShowNoInternetDialog().observe(getViewLifecycleOwner(), this::onDataRefreshed);

        ForterSDK.getInstance().trackNavigation(NavigationType.PRODUCT, CURRENT_FAVORS);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // mainViewModel is injected rather than obtained from ViewModelProvider, so the fragment
        // disposes it itself when destroyed.
        mainViewModel.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the inflated hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        mFavorListView = null;
        rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbackInterface = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushNotificationEvent(final NotificationData notificationData) {
        // Events without a payload are ignored; any other push event triggers a favor refresh
        // through the injected NeighborhoodsViewModel.
        if (notificationData.payload == null) {
            return;
        }
        LogHelper.log(TAG, "Calling performRefreshFavorsCommand: onPushNotificationEvent");
        oldNeighborhoodsViewModel.refreshFavors(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mainViewModel.setActive(true);

        // Shows incoming warnings; the primary action of a card-decline warning opens contact support.
        compositeSubscription = new CompositeSubscription();
        // A new CompositeSubscription is needed on each start because onStop unsubscribes the
        // previous one, and an unsubscribed CompositeSubscription immediately unsubscribes
        // anything added to it later.
        compositeSubscription.add(
                notificationWarningsViewModel.getCardDeclineWarnings()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Warning>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Warning warning) {
                                // The warning is dismissed as soon as it arrives, before the user
                                // picks any action in the dialog.
                                notificationWarningsViewModel.dismissWarning(warning);
                                AnnouncementDialogKt.showActions(warning.getAnnouncement(), getContext(), actions -> handleAction(warning, actions));
                            }

                            // Returns Unit.INSTANCE because the callback is a Kotlin function
                            // type. Only a PRIMARY action on a CARD_DECLINE_CONTACT_SUPPORT
                            // warning opens contact support; every other pairing does nothing.
                            private Unit handleAction(Warning warning, Actions actions) {
                                if (actions.getActionType() == com.nortavo.neighborfavor.runner.data.core.ActionType.PRIMARY && WarningsType.CARD_DECLINE_CONTACT_SUPPORT == warning.getType()) {
                                    openContactSupport();
                                }
                                return Unit.INSTANCE;
                            }
                        })
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        mainViewModel.setActive(false);
        // Ends the warning stream between onStop and the next onStart, which builds a new
        // subscription.
        compositeSubscription.unsubscribe();
    }

    @Override
    public String getScreenId2() {
        return CURRENT_FAVORS;
    }

    @Override
    public void onItemSelected(ContactOptionBottomSheetListItem selected) {
        final ContactOptionActions contactOptionActions = ContactOptionActions.INSTANCE;
        final ContactOption option = selected.getContactOption();
        // The analytics event, tagged bottom_sheet_item, is sent before either branch runs, so it
        // is recorded whichever way the option is handled.
        sendAnalyticsEvent(
                contactOptionActions.getAnalyticsEventHandler(option, this, "bottom_sheet_item",
                        runnerAnalyticsManager)
        );
        // HELP options open their web URL through the host WebListener; every other type is
        // dispatched by ContactOptionActions with the current context.
        if (option.getContactType() == ContactOption.Type.HELP) {
            callbackInterface.loadUrl(option.getWebUrl());
        } else {
            contactOptionActions.dispatchContactOption(getContext(), option);
        }
    }

    @Override
    protected RxViewModel createViewModel() {
        return oldNeighborhoodsViewModel;
    }

    @Override
    protected void bindSubscriptions(CompositeSubscription compositeSubscription) {
        // Null errors are filtered out, so showErrorDialog always receives a UiException.
        compositeSubscription.add(oldNeighborhoodsViewModel.getFavorErrors()
                .filter(FavorsListFragment::isExceptionPresent)
                .subscribe(this::showErrorDialog));
        // distinctUntilChanged runs on the request states before the map. Consecutive equal states
        // are dropped, but two different states that share the same in-progress flag both reach
        // onResultReceived.
        compositeSubscription.add(oldNeighborhoodsViewModel.observeRequests()
                .distinctUntilChanged()
                .map(RequestState::isInProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FavorsListFragment::onResultReceived,
                        FavorsListFragment::logError));
    }

    private static Boolean isExceptionPresent(UiException uiException) {
        return uiException != null;
    }

    private void showErrorDialog(final UiException error) {
        final Context context = getActivity();
        // A dialog appears only while isNetworkConnected is true; otherwise the error produces no
        // dialog at all.
        if (FavorApp.from(context).isNetworkConnected()) {
            new SimpleFavorDialog.Builder(context, error)
                    .addAction(new SimpleFavorDialog.Action(getString(R.string.ok), FavorsListFragment::onDialogAction, true))
                    .setCancelable2(true)
                    .build()
                    .show();
        }
    }


    private static void onDialogAction(final Void aVoid) {

    }

    private static void onResultReceived(final Boolean aBoolean) {

    }

    private static void logError(final Throwable throwable) {
        // Errors from the request-state stream end up here and are only logged.
        LogHelper.logThrowable(TAG, throwable);
    }

    private void trackContactSupportClick(final String eventName, final String screenId, final String screenName, final String screenType) {
        // openContactSupport passes this method as the analytics callback; the element name is
        // always contact_support_cta.
        runnerAnalyticsManager.trackElementAction(this, eventName, screenId, screenName, screenType, "contact_support_cta");
    }

    private void onContactSupportClick(View view) {
        openContactSupport();
    }

    // Navigates to the help topics when the flag is on, otherwise offers the contact options in a bottom sheet.
    private void openContactSupport() {
        sendAnalyticsEvent(
                this::trackContactSupportClick
        );
        // On the flag path, the help-topics screen is reached through the activity's run-tab
        // NavHostFragment. This happens only when this fragment has a parent, which is cast to
        // RunFragment.
        if (mainViewModel.isFeatureFlagEnabled()) {
            final RunFragment fragment = (RunFragment) getParentFragment();
            if (fragment != null) {
                final NavHostFragment navHostFragment = ((NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.run_tab_navigation_host_fragment));
                navHostFragment.getNavController().navigate(new HelpTopicsDestination());
            }
        } else {
            // With no options nothing opens. For example, an ACTIVE_FAVORS context with an empty
            // list leaves the button hidden, so only a warning's primary action reaches this
            // point, and it then shows nothing.
            if (contactOptions != null && !contactOptions.isEmpty()) {
                final Context context = getContext();
                List<ContactOptionBottomSheetListItem> items = contactOptions.stream().map(ContactOptionBottomSheetListItem::new).collect(Collectors.toList());
                if (context != null) {
                    new ItemPickerSheet<>(context, items, this).show();
                }
            }
        }
    }

    private void updateContactOptions(ContactOptionsResponse contactOptionsResponse) {
        // Only the ACTIVE_FAVORS context of the response is used; all other contexts are ignored.
        ContactOptionContext optionContext = ContactOptionExtensionsKt.findContactOptionContext(contactOptionsResponse.getContactOptionContexts(), ContactOptionContext.Context.ACTIVE_FAVORS);
        if (optionContext != null) {
            contactOptions = optionContext.getContactOptions();
            // The button shows only for a non-empty list; the title and icon are set even when it
            // is hidden.
            contactSupportButton.setVisibility(contactOptions == null || contactOptions.isEmpty() ? View.GONE : View.VISIBLE);
            contactSupportButton.setTitle(optionContext.getTitle());
            contactSupportButton.setImageUrl(optionContext.getIconUrl());
        } else {
            // Clearing the list stops openContactSupport from offering options left over from an
            // earlier response.
            contactOptions = null;
            contactSupportButton.setVisibility(View.GONE);
        }
    }

    private void onDataRefreshed(ConsumableValue data) {
        callbackInterface.close();
    }

    private void onFavorCellClick(ClickAction clickAction, ActionType actionType) {
        // actionType is ignored. Cells without action data do nothing, and any action data present
        // is cast to FavorViewState.
        if (clickAction.getActionData() != null) {
            viewModel.selectFavor((FavorViewState) clickAction.getActionData());
        }
    }

    private void openDranoTro(final ConsumableValue<Favor> favorWrapper) {
        // consume() runs on every emission, and the activity starts only when it returns a
        // non-null favor.
        final Favor favor = favorWrapper.consume();
        if (favor != null) {
            DranoTroActivity.startForFavor(requireActivity(), favor);
        }
    }

    private void showFavors(List<FavorViewState> favors) {
        // mFavorListView is non-null only between onCreateView and onDestroyView, which matches
        // the view-lifecycle owner this observer is bound to.
        mFavorListView.updateFavors(favors);
    }
}
