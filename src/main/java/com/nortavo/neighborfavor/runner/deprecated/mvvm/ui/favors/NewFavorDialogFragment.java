/*
 * Shows an incoming favor as a dialog, with the customer's name, a map and three buttons: dismiss,
 * view details and accept. The base class drives it through template methods. This class supplies
 * the layout, forwards lifecycle calls to the MapView and returns one Rx subscription per button.
 * Accepting sends a stage change with the current location through FavorRepository on the IO
 * scheduler; while that request runs, the three buttons' visibility is bound to it, and results
 * come back on the main thread. A successful result opens the favor's details, and a failure is
 * logged and shown as a toast.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import com.google.android.gms.maps.OnMapReadyCallback;

import rx.android.schedulers.AndroidSchedulers;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.jakewharton.rxbinding.view.RxView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.rx.VisibilityBinder;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class NewFavorDialogFragment extends Hilt_NewFavorDialogFragment {

  /**
   * Bound from dialog_favor_details; each field is valid only after the base class has bound the
   * inflated view.
   */
  @BindView(R.id.tv_customer_name)
  TextView mCustomerNameTextView;
  @BindView(R.id.mapview)
  MapView mMapView;
  @BindView(R.id.tv_dismiss)
  TextView mDismissTextView;
  @BindView(R.id.tv_view_details)
  TextView mViewDetailsTextView;
  @BindView(R.id.tv_accept)
  TextView mAcceptTextView;
  @BindView(R.id.title_view_stub)
  ViewStub mTitleViewStub;

  /**
   * Clicks carry no data, so the Void argument is ignored.
   */
  private void onAcceptClicked(Void o) {
    acceptFavor();
  }

  @Override
  protected View inflateContent(LayoutInflater inflater) {
    // With a null root, the layout_ attributes on the layout's root element are not applied.
    return inflater.inflate(R.layout.dialog_favor_details, null);
  }

  @Override
  protected void destroyMapView() {
    mMapView.onDestroy();
  }

  @Override
  protected void saveMapState(Bundle outState) {
    mMapView.onSaveInstanceState(outState);
  }

  /**
   * The MapView has to be told about lifecycle events itself, so low memory, pause and resume are
   * each passed on after the base handling.
   */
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
  }

  @Override
  protected void showFavorName(Favor favor) {
    // Formats the customer's short name into the string resource; getCustomer() must return a
    // non-null customer.
    String nameText = getString(R.string.tv_customer_name, favor.getCustomer().getShortName());
    mCustomerNameTextView.setText(nameText);
  }

  @Override
  protected void initMap(OnMapReadyCallback mapboxMap) {
    mMapView.getMapAsync(mapboxMap);
  }

  @Override
  public void setDialogTitle(int newTitle) {
    // A ViewStub can be inflated only once, because it removes itself from its parent, so a second
    // call on the same view fails.
    mTitleViewStub.setLayoutResource(newTitle);
    View inflatedStub = mTitleViewStub.inflate();
    inflatedStub.setVisibility(View.VISIBLE);
  }

  @Override
  protected Subscription bindAcceptButton() {
    return RxView.clicks(mAcceptTextView)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onAcceptClicked);
  }

  private void onViewDetailsClicked(Void aVoid) {
    // Until the base class has set mFavor, a details tap is logged and ignored instead of opening
    // a screen.
    if (mFavor == null) {
      LogHelper.logMessage("Favor map results not yet acquired. Ignore details request");
      return;
    }
    openDranoTro(mFavor);
  }

  private void onDismissClicked(Void o) {
    dismiss();
  }

  private void onFavorMapSuccess(LoadState response) {
    // The loaded data is cast to Favor as is, so a state that carries no data passes null on to
    // openDranoTro.
    openDranoTro((Favor) response.getDataOrNull());
  }

  private void onAcceptError(Throwable throwable) {
    LogHelper.logException(throwable, "Error accepting new favor");
    // The localized message is appended directly after the resource text, with no separator added
    // here.
    Toast.makeText(getActivity(), getString(
        R.string.favor_could_not_be_accepted) + throwable.getLocalizedMessage(),
        Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void restoreMapState(Bundle savedInstanceState) {
    mMapView.onCreate(savedInstanceState);
  }

  @Override
  protected Subscription acceptFavorRequest(String favorId, Stage newState, Location location) {
    // Location must be non-null, since its latitude and longitude are read at once; the stage goes
    // to the API through its apiStageIdString form.
    return VisibilityBinder.create(favorRepository
        .progressFavor(favorId, location.getLatitude(),
            location.getLongitude(), newState.apiStageIdString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()))
        .bindViews(mDismissTextView, mViewDetailsTextView, mAcceptTextView)
        .withVisibility()
        .subscribe((response) -> {
          onFavorMapSuccess(response);
        }, (throwable) -> {
          onAcceptError(throwable);
        });
  }

  @Override
  protected Subscription bindDetailsButton() {
    // Taps are observed on the main thread, where opening details touches the UI.
    return RxView.clicks(mViewDetailsTextView)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onViewDetailsClicked);
  }

  @Override
  protected Subscription bindDismissButton() {
    // Dismissing just closes the dialog; any running accept request is left to whoever holds its
    // subscription.
    return RxView.clicks(mDismissTextView)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onDismissClicked);
  }

}
