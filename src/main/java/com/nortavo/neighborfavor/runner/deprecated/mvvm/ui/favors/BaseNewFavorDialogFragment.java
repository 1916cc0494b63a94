/*
 * Shows a dialog that offers a new favor, with a map of the merchant, delivery and runner
 * positions, and lets the runner accept it, open its details or dismiss it. Subclasses supply the
 * layout, the map view and the click bindings through abstract hooks. onStart zips the map-ready
 * callback with the favor load into one pair and renders them once. It stores the favor in mFavor,
 * which acceptFavor and the details handlers need before they act. The click, load and accept
 * subscriptions all go into one CompositeSubscription, which is cleared when the view is destroyed
 * or the dialog is dismissed. An EventBus registration lets reassign, cancel and clock-out pushes
 * close the dialog.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import rx.subscriptions.CompositeSubscription;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.AnalyticsEventSender;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorViewContext;
import com.nortavo.neighborfavor.runner.feature.run.domain.Market;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.notifications.NotificationType;
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.ToastUtils;
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable;

import app.notifications.model.AlertNotification;
import app.mapping.AddressLatLngKt;
import app.mapping.MerchantCoordinateMapper;
import app.sync.SyncFacade;
import user.User2;

import org.greenrobot.eventbus.ThreadMode;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public abstract class BaseNewFavorDialogFragment extends DialogFragment implements Trackable {

    /**
     * Argument key for the favor id; it is read in onCreateDialog and again when a push
     * notification arrives.
     */
    protected final static String ARG_ID = "id";

    private static final String MODAL_NEW_ORDER = "modal_new_order";
    /**
     * Padding in pixels around the marker bounds when the camera is fitted in renderNewFavorMap.
     */
    protected static final int MARKER_BOUNDS_PADDING = 150;

    /**
     * Cleared with clear() rather than unsubscribed, so the same composite can take new
     * subscriptions after the view is recreated.
     */
    protected final CompositeSubscription mCompositeSubscription;

    /**
     * None of these fields is assigned in this class; they must be set before onCreate, which
     * calls mEventBus.register.
     */
    SyncFacade mSyncCoordinator;
    FavorApp mApp;
    EventBus mEventBus;
    Gson gson;
    PreferenceStore preferencesManager;
    LocationRepository locationRepository;
    MarketRepository marketRepository;
    AccountManager accountManager;
    RunnerAnalyticsManager runnerAnalyticsManager;
    FavorRepository favorRepository;
    FavorStageResolver mFavorStageResolver;
    NotificationChannelManager favorNotificationManager;

    protected String mFavorId;
    /**
     * Null until onFavorMapLoaded runs; acceptFavor and the details handler check it first.
     */
    protected Favor mFavor;

    /**
     * Set on the first onStart of a view and reset in onDestroyView, so each view loads the favor
     * and map once.
     */
    private boolean mFavorMapRequested;

    public BaseNewFavorDialogFragment() {
        mCompositeSubscription = new CompositeSubscription();
        mFavorId = null;
        mFavor = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be present; the id read here is what onStart passes to
        // favorRepository.getFavor.
        mFavorId = getArguments().getString(ARG_ID);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View content = inflateContent(getActivity().getLayoutInflater());

        // Binding comes before restoreMapState and the click hooks because those subclass hooks
        // use the bound views.
        ButterKnife.bind(this, content);
        restoreMapState(savedInstanceState);

        mCompositeSubscription.add(bindDismissButton());
        mCompositeSubscription.add(bindDetailsButton());
        mCompositeSubscription.add(bindAcceptButton());

        builder.setView(content);

        return builder.create();
    }

    @Override
    public Activity getContext2() {
        return getActivity();
    }

    protected abstract Subscription bindAcceptButton();

    protected abstract Subscription bindDetailsButton();

    protected abstract Subscription bindDismissButton();

    protected abstract View inflateContent(LayoutInflater inflater);

    protected abstract void destroyMapView();

    protected abstract void saveMapState(Bundle outState);

    protected abstract void loadAvatar(Favor favor);

    protected abstract void showFavorName(Favor favor);

    protected abstract void initMap(OnMapReadyCallback mapReadyCallback);

    public abstract void setDialogTitle(int resourceId);

    protected abstract void restoreMapState(Bundle savedInstanceState);

    protected abstract Subscription acceptFavorRequest(String favorId, Stage nextStage, Location location);

    /**
     * Advances the loaded favor to its next stage, or opens details if there is nothing to accept.
     * For example, when the resolved stage reports isOrderedStage, next() gives the stage sent to
     * acceptFavorRequest with the last known latitude and longitude. Any other stage skips the
     * request.
     */
    public void acceptFavor() {
        if (mFavor == null) {
            LogHelper.logMessage("Cannot accept favor since favor map results have not yet been acquired");
            return;
        }

        String favorId = mFavor.getFavorId();
        Stage currentStage = mFavorStageResolver.stageForFavor(mFavor);

        // Without a resolvable stage or a favor id, the favor cannot be advanced. The user is told
        // it is no longer available, and dismiss() is called.
        if (currentStage == null || TextUtils.isEmpty(favorId)) {
            LogHelper.log("Current favor stage could not be determined for %s", favorId);
            showErrorMessage(R.string.order_no_longer_available);
            dismiss();
            return;
        }

        // A null next() means there is no later stage, which is handled like a favor that is no
        // longer available.
        Stage nextStage = currentStage.next();

        if (nextStage == null)  {
            showErrorMessage(R.string.order_no_longer_available);
            dismiss();
            return;
        }

        if (currentStage.isOrderedStage()) {
            Location location = locationRepository.getLastKnownLocation();

            // No request is sent and dismiss() is not called, so the user can tap accept again once a
            // location exists.
            if (location == null) {
                showErrorMessage(R.string.location_not_found);
                return;
            }

            mCompositeSubscription.add(acceptFavorRequest(favorId, nextStage, location));

            // The open event is sent once the request has been subscribed, not when it succeeds.
            sendAnalyticsEvent(this::logOpenEvent);
        } else {
            LogHelper.logMessage("Accept Favor tapped but favor %s is already accepted. Navigating to details " +
                "without advancing: " + favorId);

            openDranoTro(mFavor);
        }
    }

    /**
     * Finishes the host activity, then launches details from it. Without an activity, only dismiss()
     * runs.
     */
    protected void openDranoTro(Favor favor) {
        Activity activity = getActivity();

        if (activity != null) {
            // finish() only schedules the activity to close, so it can still serve as the context
            // for starting the details activity.
            activity.finish();

            DranoTroActivity.startForFavor(activity, favor);
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with mEventBus.unregister(this) in onDismiss, not in onDestroy.
        mEventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing stops the click bindings and any pending load, since their views are gone.
        // Resetting the flag lets the next view's onStart load again.
        mCompositeSubscription.clear();
        mFavorMapRequested = false;
        destroyMapView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unregistering here balances the registration in onCreate, so push events stop as soon as
        // the dialog closes.
        mEventBus.unregister(this);
        // Clearing here also drops an accept request that is still in flight.
        mCompositeSubscription.clear();

        super.onDismiss(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushNotificationEvent(NotificationData notificationData) {
        // Events without a payload are ignored.
        AlertNotification notification = notificationData.payload;

        if (notification == null) {
            return;
        }

        // Watch for favor status changes.
        NotificationType type = notification.getType();

        switch(type) {
            case NOTIFICATION_TYPE_FAVOR_REASSIGNED:
            case NOTIFICATION_TYPE_FAVOR_CANCELLED:
                // The id comes from the arguments, not from mFavorId, so it is read fresh even if
                // this handler runs before onCreateDialog.
                String dialogFavorId = getArguments().getString(ARG_ID);

                if (TextUtils.isEmpty(dialogFavorId)) {
                    LogHelper.logMessage("Null favor id argument in new favor dialog");
                    return;
                }

                LogHelper.logMessage("Push notification %s for %s. Current displayed favor id: %s",
                    type, notification.getResourceId(), dialogFavorId);

                // Pushes about other favors leave this dialog open.
                if (dialogFavorId.equals(notification.getResourceId())) {
                    LogHelper.log("Dismiss new favor dialog for favor %s", dialogFavorId);

                    // An IllegalStateException from dismiss() is logged and ignored, leaving the dialog
                    // as it is.
                    try {
                        dismiss();
                    } catch (IllegalStateException ex) {
                        LogHelper.logException(ex, "Could not show dialog! Ignoring " + ex);
                    }
                }
                break;
            case NOTIFICATION_TYPE_CLOCK_OUT:
                LogHelper.logMessage("Clock out push notification.  Dismissing");
                // Clock-out closes the dialog whichever favor it shows.
                dismiss();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state is written after the Fragment's own state, into the same bundle.
        saveMapState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, including restarts that skip the reload below.
        sendAnalyticsEvent(this::logCloseEvent);

        // The map and favor are requested once per view, so a later onStart does not add markers again.
        if (mFavorMapRequested) {
            return;
        }
        mFavorMapRequested = true;

        // The load runs on io and is observed on the main thread. Values are kept by
        // LoadState::filterOutLoading and then flattened by LoadState::unwrap into Favor values.
        Observable<Favor> favorEmitter = favorRepository.getFavor(mFavorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(LoadState::filterOutLoading)
                .flatMap(LoadState::unwrap);

        // zip waits for both the map and a favor. first() takes the first pair and then
        // unsubscribes from both sources. An error from either one goes to logRenderError, which
        // leaves mFavor null, so accept and details taps are then ignored.
        mCompositeSubscription.add(
            Observable.zip(
                    createMapEmitter(),
                    favorEmitter,
                    this::createFavorMapPair
                )
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(
                    this::onFavorMapLoaded,
                    BaseNewFavorDialogFragment::logRenderError
                )
            );
    }

    @Override
    public String getScreenId2() {
        return MODAL_NEW_ORDER;
    }

    /**
     * Shows the message as an error toast with the error icon and the error_red color.
     */
    protected void showErrorMessage(int messageRes) {
        ToastUtils.makeToast(
            getContext(), R.drawable.ic_error_white_24dp,
            messageRes, R.color.error_red, true)
            .show();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The finish event is tracked with the same user, market and device values that
        // sendAnalyticsEvent collects.
        sendAnalyticsEvent((userId, marketId, deviceId, phoneNumber) -> runnerAnalyticsManager.trackFinish(this, userId, marketId, deviceId, phoneNumber));
    }

    /**
     * Collects the user id, market id and installation id and passes them to the sender. A missing
     * user or market becomes a null argument rather than a failure, and any exception from
     * collecting or sending is logged and swallowed, so analytics never break the lifecycle
     * methods that call this.
     */
    protected void sendAnalyticsEvent(AnalyticsEventSender eventSender) {
        try {
            User2 currentUser = accountManager.getCurrentUser();
            String userId = currentUser == null ? null : currentUser.getId();

            Market market = marketRepository.getCurrentMarket();
            String currentMarketName = market != null ? market.getId() : null;
            String deviceId = preferencesManager.getInstallationIdPreference().get();
            String formattedPhoneNumber = "";

            eventSender.sendEvent(userId, currentMarketName, deviceId, formattedPhoneNumber);
        } catch (Exception e) {
            LogHelper.logException(e, "Error sending event");
        }
    }

    /**
     * The map-ready callback feeds the GoogleMap to the emitter. The emitter never completes on
     * its own; the first() in onStart ends the stream.
     */
    private void observeMapReady(Emitter<GoogleMap> emitter) {
        initMap(emitter::onNext);
    }

    private void logOpenEvent(String userId, String currentMarketName, String deviceId, String formattedPhoneNumber) {
        runnerAnalyticsManager.trackFavorOpened(this, userId, currentMarketName, deviceId, formattedPhoneNumber, mFavorId);
    }

    private void logCloseEvent(String userId, String currentMarketName, String deviceId, String fhonenumver) {
        runnerAnalyticsManager.trackFavorClosed(this, userId, currentMarketName, deviceId, fhonenumver, mFavorId);
    }

    private FavorMapPair createFavorMapPair(GoogleMap googleMap, Favor favor) {
        return new FavorMapPair(googleMap, favor);
    }

    /**
     * mFavor is set before rendering, so the favor counts as loaded even if renderNewFavorMap then
     * dismisses the dialog.
     */
    private void onFavorMapLoaded(FavorMapPair favorMapPair) {
        mFavor = favorMapPair.favor;

        renderNewFavorMap(favorMapPair.googleMap, mFavor);
    }

    private static void logRenderError(Throwable e) {
        LogHelper.logException(e, "Error rendering new favor");
    }

    private Observable<GoogleMap> createMapEmitter() {
        // With DROP, a map value that arrives before there is downstream demand is discarded
        // instead of buffered.
        return Observable.create(this::observeMapReady, Emitter.BackpressureMode.DROP);
    }

    /**
     * Returns null when there is no delivery address or it cannot be converted to coordinates; the
     * marker is then left out of the map and the bounds.
     */
    private MarkerOptions buildFavorMarker(Favor favor) {
        if (favor.getDeliveryAddress() == null) {
            return null;
        }

        LatLng latLng = AddressLatLngKt.toLatLng(favor.getDeliveryAddress());
        if (latLng == null) {
            return null;
        }

        return new MarkerOptions()
            .title(favor.getDeliveryAddress().getFullAddress())
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_customer_location_marker))
            .position(latLng);
    }

    /**
     * Same rule as for the delivery marker: a missing merchant or missing coordinates gives null,
     * and that marker is skipped.
     */
    private MarkerOptions buildMerchantMarker(Favor favor) {
        Merchant merchant = favor.merchant;
        if (merchant == null) {
            return null;
        }

        LatLng latLng = MerchantCoordinateMapper.INSTANCE.toLatLng(merchant);
        if (latLng == null) {
            return null;
        }

        // The merchant marker's title is its formatted address with zip code.
        return new MarkerOptions()
            .title(favor.merchant.formatAddressZip())
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker))
            .position(latLng);
    }

    /**
     * Fills in the title, name and avatar, adds the markers, and fits the camera around the
     * merchant, the delivery address and the runner's last known location, including only those
     * that are available.
     */
    private void renderNewFavorMap(GoogleMap googleMap, Favor favor) {
        // Either fine or coarse permission is enough. With neither, an error is shown and dismiss() is
        // called before anything is drawn.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogHelper.logMessage("Location not enabled, cannot show new favor dialog");
            showErrorMessage(R.string.location_not_enabled);
            dismiss();
            return;
        }

        // The location may be null; then the my-location layer stays off and the bounds cover only
        // the markers.
        Location myLocation = locationRepository.getLastKnownLocation();
        FavorViewContext viewContext = new FavorViewContext(favor);

        // A resource id of 0 means there is no title, and setDialogTitle is not called.
        int titleResourceId = viewContext.newFavorDialogTitleResId();
        if (titleResourceId != 0) {
            setDialogTitle(titleResourceId);
        }

        showFavorName(favor);
        loadAvatar(favor);

        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

        MarkerOptions merchantMarkerOptions = buildMerchantMarker(favor);
        if (merchantMarkerOptions != null) {
            googleMap.addMarker(merchantMarkerOptions);
            boundsBuilder.include(merchantMarkerOptions.getPosition());
        }

        MarkerOptions favorMarkerOptions = buildFavorMarker(favor);
        if (favorMarkerOptions != null) {
            googleMap.addMarker(favorMarkerOptions);
            boundsBuilder.include(favorMarkerOptions.getPosition());
        }

        if (myLocation != null) {
            LatLng myLocationLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());

            // The permission check above comes first because this call needs location permission.
            googleMap.setMyLocationEnabled(true);
            boundsBuilder.include(myLocationLatLng);
        }

        // Make the map show all of the markers
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), MARKER_BOUNDS_PADDING));
    }

    /**
     * Carries the map and the favor together, so the single subscriber in onStart gets both from
     * one zip emission.
     */
    private class FavorMapPair {
        GoogleMap googleMap;
        Favor favor;

        public FavorMapPair(GoogleMap googleMap, Favor favor) {
            this.googleMap = googleMap;
            this.favor = favor;
        }
    }
}
