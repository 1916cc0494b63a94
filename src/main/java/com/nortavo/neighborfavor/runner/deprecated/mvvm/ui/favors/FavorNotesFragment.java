/*
 * Renders a favor's notes from a JSON argument and serves as the FavorActionListener for the
 * FavorNotesView it inflates. onCreate decodes the argument and maps it to a domain Favor. If
 * either step fails, favor stays null, onStart binds nothing and the warning preferences stay
 * unset. Merchant-dial and map-search actions are not handled here; they are posted on the
 * injected EventBus as MerchantFavor and FavorMapRequest for the host activity. Item checklists
 * open as a child dialog, and an action chosen in a banner dialog records that this favor's
 * alcohol or return warning was seen.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import kotlin.Unit;

import preferences.Preference;

import rx.subscriptions.CompositeSubscription;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorActionListener;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorViewContext;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.LocationSearchType;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views.FavorNotesView;
import com.nortavo.neighborfavor.runner.extensions.ActionExtensionsKt;
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable;
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import javax.inject.Inject;

import favor.mapping.FavorMapper;

import app.returns.model.FavorSummary;

import org.greenrobot.eventbus.EventBus;
import user.User2;

public class FavorNotesFragment extends Hilt_FavorNotesFragment implements FavorActionListener {

    /**
     * Argument key written by newInstance and read in onCreate.
     */
    private static String KEY_FAVOR = "favor";

    /**
     * Screen id reported for banner analytics through dranoTroTrackable.
     */
    public static final String SCREEN_ID = "favor_details";
    private Favor favor;
    private FavorNotesView mFavorNotesView;
    private JsonAdapter<FavorDto> favorAdapter;

    @Inject
    PreferenceStore preferencesManager;

    @Inject
    FavorMapper favorMapper;

    @Inject
    Moshi moshi;

    private static final String TAG = "FavorNotesFragment";

    /**
     * Per-favor flags, keyed by the favor id in onCreate; they stay null when the favor fails to
     * decode or map.
     */
    private Preference<Boolean> hasSeenAlcoholWarning, hasSeenReturnWarning;

    @Inject
    EventBus mEventBus;


    public static FavorNotesFragment newInstance(FavorDto favor, Moshi moshi) {
        // Sized for its single entry, the favor JSON.
        Bundle bundle = new Bundle(1);

        JsonAdapter<FavorDto> adapter = moshi.adapter(FavorDto.class);
        bundle.putString(FavorNotesFragment.KEY_FAVOR, adapter.toJson(favor));
        FavorNotesFragment fragment = new FavorNotesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFavorNotesView = (FavorNotesView) inflater.inflate(R.layout.view_favor_notes_improved, container, false);
        // The view reports user actions back to this fragment.
        mFavorNotesView.setFavorActionListener(this);
        return mFavorNotesView;
    }

    @Override
    public void displayFavorNudge() {
        // Do nothing
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        favorAdapter = moshi.adapter(FavorDto.class);
        String detailString = requireArguments().getString(KEY_FAVOR);
        FavorDto favorDto;

        try {
            favorDto = favorAdapter.fromJson(detailString);
        } catch (IOException | JsonDataException e) {
            LogHelper.logError(TAG, e, "favor was invalid");
            return;
        }

        // Mapping can fail, and a null result stops here with the preferences unset.
        this.favor = favorMapper.toDomainOrNull(favorDto);
        if (favor == null) {
            return;
        }
        hasSeenAlcoholWarning = preferencesManager.getAlcoholWarningSeenPreference(getEventName());
        hasSeenReturnWarning = preferencesManager.getReturnMessageSeenPreference(getEventName());
    }

    @Override
    protected RxViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindSubscriptions(CompositeSubscription disposable) {
        // Do nothing
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view exists once onCreateView has run. Favor is null when decoding or mapping
        // failed, and then the view stays unbound.
        if (favor != null && mFavorNotesView != null) {
            mFavorNotesView.bindFavor(FavorViewContext.with(favor), favor.details, null);
        }
    }

    @Override
    public String getEventName() {
        // Id of the mapped domain Favor; it also keys both warning preferences.
        return favor.getFavorId();
    }

    @Override
    public String getScreenId2() {
        return null;
    }

    @Override
    public void onDialCustomer(User2 user, Favor favor) {
        // No operation
    }

    @Override
    public void onSmsCustomer(User2 user, Favor favor) {
        // No operation
    }

    @Override
    public void onDialMerchant(Merchant merchantData, Favor favor) {
        // Passed to the host activity through the bus; this fragment does no dialing itself.
        mEventBus.post(new MerchantFavor(merchantData, favor));
    }

    @Override
    public void searchAddressInMaps(String mapQuery, String queryLabel, Location currentLocation, LocationSearchType locationSearchType, Favor favor) {
        // Passed on unchanged; the host activity tracks the search and opens the map.
        mEventBus.post(new FavorMapRequest(mapQuery, queryLabel, currentLocation, locationSearchType, favor));
    }

    @Override
    public void actionSearchItem(String queryStr) {
        // Do nothing

    }

    @Override
    public void previewFavorReceipt() {
        // Do nothing
    }

    @Override
    public void previewFavorReceipt(Favor favor) {
        // Do nothing
    }

    @Override
    public void goToPreviousScreen() {
        // Do nothing
    }



    @Override
    public void displayFavorNotes(Favor favor) {

    }

    @Override
    public void displayItemChecklist(Favor favor) {
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        FavorChecklistFragment.newInstance(favor.getFavorId())
                .show(getChildFragmentManager(), "FavorChecklistFragment");
    }

    @Override
    public void displayItemChecklist(String orderId) {

    }

    /**
     * Gives banner analytics the host activity as context and SCREEN_ID as screen id, because this
     * fragment's own getScreenId2 returns null. requireActivity throws if the fragment is
     * detached.
     */
    private final Trackable dranoTroTrackable = new Trackable() {

        @Override
        public Activity getContext2() {
            return requireActivity();
        }

        @Override
        public String getScreenId2() {
            return SCREEN_ID;
        }
    };

    @Override
    public void onDisplayBannerDialog(FavorSummary favorSummary) {
        // onBannerAction is the dialog's action callback. The shown event is tracked right after
        // the dialog is requested, with the summary id and the favor id as an extra property.
        ActionExtensionsKt.showActionsDialog(favorSummary, requireContext(), actions -> onBannerAction(favorSummary, actions));
        Bundle extraProperties = new Bundle();
        extraProperties.putString("favor_id", getEventName());
        sendAnalyticsEvent((category, action, label, value) -> trackBannerShown(favorSummary, extraProperties, category, action, label, value));
    }

    private void trackBannerShown(FavorSummary favorSummary, Bundle extraProperties, String category, String action, String label, String value) {
        runnerAnalyticsManager.trackEventWithAttributes(dranoTroTrackable, category, action, label, value, "banner_dialog_shown", favorSummary.getId(), extraProperties);
    }

    private Unit onBannerAction(FavorSummary favorSummary, Actions actions) {
        // Matching ignores case, and an id other than these two changes no preference.
        if (favorSummary.getId().equalsIgnoreCase("favor-runner-alcohol-id-check-required")) {
            hasSeenAlcoholWarning.set(Boolean.TRUE);
        } else if (favorSummary.getId().equalsIgnoreCase("favor-runner-return-to-merchant")) {
            hasSeenReturnWarning.set(Boolean.TRUE);
        }

        return null;
    }
}
