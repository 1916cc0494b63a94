/*
 * Fills in the hooks that BaseNewFavorDialogFragment declares, for a layout with a name, an
 * avatar, a MapView and accept, details and dismiss views. Each button hook turns clicks into a
 * Subscription for the base class to collect. The base class then reaches back through acceptFavor
 * and mFavor. The map and avatar hooks wrap the bound MapView and Picasso. The Fragment lifecycle
 * methods here pass pause, resume and low-memory calls on to the MapView, as a MapView needs.
 * acceptFavorRequest sends the stage-advance request and routes success to the details screen and
 * failure to a toast.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import com.google.android.gms.maps.OnMapReadyCallback;

import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.rx.VisibilityBinder;
import com.squareup.picasso.Picasso;

import app.mapping.CustomerPictureUrlKt;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ABNewFavorDialogFragment extends Hilt_ABNewFavorDialogFragment {

    @BindView(R.id.nh_new_order_name)
    TextView mNameTV;
    @BindView(R.id.nh_new_order_avatar)
    RoundedImageView mAvatarIV;
    @BindView(R.id.nh_new_order_details_map)
    MapView mMapView;
    @BindView(R.id.new_order_details)
    TextView mDetailsTV;
    @BindView(R.id.new_order_accept)
    TextView mAcceptTV;
    @BindView(R.id.new_order_dismiss)
    ImageView mDismissTV;

    /**
     * Clicks are handled on the main thread, and each handler receives the click's Void value.
     */
    @Override
    protected Subscription bindAcceptButton() {
        return RxView.clicks(mAcceptTV)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onAcceptClicked);
    }

    @Override
    protected Subscription bindDetailsButton() {
        return RxView.clicks(mDetailsTV)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onDetailsClicked);
    }

    @Override
    protected Subscription bindDismissButton() {
        return RxView.clicks(mDismissTV)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onDismissClicked);
    }

    @Override
    protected View inflateContent(LayoutInflater layoutInflater) {
        // With a null parent, the layout is inflated without layout params from a parent; the base
        // class hands the result to the AlertDialog builder.
        return layoutInflater.inflate(R.layout.dialog_fragment_new_order_v2, null);
    }

    @Override
    protected void destroyMapView() {
        // Called from the base class's onDestroyView, after its subscriptions are cleared.
        mMapView.onDestroy();
    }

    @Override
    protected void saveMapState(Bundle outState) {
        // Called after the Fragment has written its own state to the bundle.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void loadAvatar(Favor favor) {
        // getActivity() must be non-null here; the application context keeps the config lookup
        // independent of the activity.
        Context context = getActivity().getApplicationContext();

        // fit() waits for the avatar view's size before loading, and a failed load shows the
        // bitmoji drawable instead.
        Picasso.get()
            .load(CustomerPictureUrlKt.getCustomerPictureUrl(favor.getCustomer(), FavorApp.from(context).getStoredConfig()))
            .fit()
            .centerCrop()
            .error(R.drawable.bitmoji)
            .into(mAvatarIV);
    }

    @Override
    protected void showFavorName(Favor favor) {
        mNameTV.setText(favor.getCustomer().getShortName());
    }

    @Override
    protected void initMap(OnMapReadyCallback callback) {
        mMapView.getMapAsync(callback);
    }

    /**
     * Titles chosen by renderNewFavorMap are ignored by this layout.
     */
    @Override
    public void setDialogTitle(int resourceId) {
        // Do nothing
    }

    @Override
    protected void restoreMapState(Bundle savedInstanceState) {
        // MapView.onCreate runs here because the base class calls restoreMapState from
        // onCreateDialog, right after binding the views.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected Subscription acceptFavorRequest(String favorId, Stage nextStage, Location location) {
        // The request runs on the io scheduler and reports on the main thread; VisibilityBinder
        // ties it to the dismiss, details and accept views while it is in flight. The subscription
        // returned goes into the base class's CompositeSubscription, so dismissing the dialog
        // clears it.
        return VisibilityBinder.create(
            favorRepository.progressFavor(
                favorId,
                location.getLatitude(),
                location.getLongitude(),
                nextStage.apiStageIdString()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .bindViews(
                mDismissTV,
                mDetailsTV,
                mAcceptTV
            )
            .withVisibility()
            .subscribe(
                this::onFavorAccepted,
                this::onAcceptError
            );
    }

    private void onAcceptClicked(Void v) {
        acceptFavor();
    }

    private void onDetailsClicked(Void v) {
        // mFavor is set only after both the map and the favor have loaded, so taps made earlier
        // are logged and dropped.
        if (mFavor == null) {
            LogHelper.logMessage("Favor map results not yet acquired. Ignore details request");
            return;
        }

        openDranoTro(mFavor);
    }

    private void onDismissClicked(Void v) {
        dismiss();
    }

    /**
     * The details screen gets the favor carried in the request's LoadState result.
     */
    private void onFavorAccepted(LoadState<Favor> acceptedStage) {
        openDranoTro(acceptedStage.getDataOrNull());
    }

    private void onAcceptError(Throwable e) {
        LogHelper.logException(e, "Error accepting new favor");

        // The toast text is the error_accepting_order string with the exception's localized
        // message appended directly after it.
        Toast.makeText(getActivity(),
            getString(R.string.error_accepting_order) + e.getLocalizedMessage(),
            Toast.LENGTH_SHORT).show();
    }
}
