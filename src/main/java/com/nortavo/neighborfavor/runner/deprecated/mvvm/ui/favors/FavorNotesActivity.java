/*
 * Shows a favor's notes screen. The caller's favor travels as Moshi JSON in the intent, is decoded
 * in onCreate, and is re-encoded for the FavorNotesFragment that fills the screen. The fragment
 * reports merchant-dial and map-search requests as MerchantFavor and FavorMapRequest posts on the
 * EventBus. This activity receives them on the main thread, records an analytics event with the
 * favor id, and turns each into a dialer or maps intent. When the intent cannot start, it shows an
 * OK-only dialog instead. Launch it through start(), because onCreate finishes when the extra does
 * not decode.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.LocationSearchType;
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.MapIntentFactory;
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import app.favor.dialogs.RunnerDialogs;

import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
@SuppressWarnings("deprecation")
public class FavorNotesActivity extends Hilt_FavorNotesActivity {

    /**
     * Extra key shared by start() and onCreate; both must use it for the favor JSON to round-trip.
     */
    private static final String KEY_FAVOR = "favor";
    private static final String TAG = "FavorNotesActivity";

    /**
     * Built from the injected Moshi in onCreate, so it is null until then.
     */
    private JsonAdapter<FavorDto> favorAdapter;

    @Inject
    EventBus eventBus;

    @Inject
    Moshi moshi;

    @Inject
    DarkModeChecker nightModeUtils;

    /**
     * Decoded favor; set only when the intent extra parses, and handed to the fragment in
     * setupToolbar.
     */
    private FavorDto favor;

    /**
     * Encodes with the caller's Moshi, not the injected one, so both must treat FavorDto the same
     * way. The screen enters with a slide-in from the right, and finish() plays the matching
     * slide-out.
     */
    public static void start(Activity activity, FavorDto favorDto, Moshi moshi) {
        Intent starter = new Intent(activity, FavorNotesActivity.class);
        starter.putExtra(KEY_FAVOR, moshi.adapter(FavorDto.class).toJson(favorDto));
        activity.startActivity(starter, ActivityOptionsCompat
                .makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.abc_fade_in)
                .toBundle());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_favor_notes;
    }

    /**
     * Screen id reported by getScreenId2.
     */
    private static final String ORDER_STORE_DETAILS = "order_store_details";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        favorAdapter = moshi.adapter(FavorDto.class);
        String favorStr = getIntent().getStringExtra(KEY_FAVOR);

        // A malformed extra closes the screen at once; the return keeps setupToolbar from running
        // with a null favor.
        try {
            this.favor = favorAdapter.fromJson(favorStr);
        } catch (IOException | JsonDataException e) {
            LogHelper.logError(TAG, e, "favor was invalid");
            finish();
            return;
        }

        setupToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-applied on every start, so the bar icons follow a dark-mode change made while the
        // screen was stopped.
        updateStatusBarStyle();
    }

    private void setupToolbar() {
        Toolbar toolbar = initToolbar(R.id.toolbar);
        // getSupportActionBar is non-null only after initToolbar has installed the toolbar, so
        // this order matters.
        final ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_back);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(R.string.toolbar_title_order_details);

        // The fragment gets its own JSON copy of the favor and decodes it itself.
        addFragment(FavorNotesFragment.newInstance(this.favor, moshi), FavorNotesFragment.class.getSimpleName(),
                true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up/Home is handled here; every other item goes to the base class.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every finish, including Up and a failed decode, so each exit slides out to the
        // right.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.slide_out_right);
    }

    private void updateStatusBarStyle() {
        // Skipped while finishing, for example after the decode failure in onCreate.
        if (!isFinishing()) {
            View view = findViewById(android.R.id.content);
            WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(getWindow(), view);
            // Light bars with dark icons are requested only when dark mode is off.
            insetsControllerCompat.setAppearanceLightStatusBars(!nightModeUtils.isDarkMode(this));
            insetsControllerCompat.setAppearanceLightNavigationBars(!nightModeUtils.isDarkMode(this));
        }
    }

    /**
     * Handles the fragment's merchant-dial request on the main thread. The event is tracked first,
     * before the phone number is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialMerchantRequestedEvent(MerchantFavor mf) {
        sendAnalyticsEvent(((category, action, label, value) -> trackMerchantDial(mf, category, action, label, value)));

        // With no merchant phone, an OK-only dialog explains the problem and no dialer is opened.
        if (TextUtils.isEmpty(mf.merchant.getPhone())) {
            SimpleFavorDialog.Builder messageDialog = new SimpleFavorDialog.Builder(this, R.string.favor_confirmed_dial_store_missing_phone_title, R.string.favor_confirmed_dial_store_missing_phone_message);
            messageDialog.addAction(new SimpleFavorDialog.Action(getString(R.string.ok), v -> {
            }, true));
            messageDialog.setCancelable2(true);
            messageDialog.build().show();
        } else {
            // Automated orders get the shared runner confirm dialog, and other orders get the
            // default confirm dialog with the call-store text. Both end by dialing the same
            // merchant phone.
            if (mf.favor.isAutomatedOrder) {
                RunnerDialogs.showConfirmDialog(this, v -> {
                    dialMerchantPhone((mf), v);
                });
            } else {
                showDialPrompt(mf.merchant.getPhone(), R.string.favor_call_store);
            }
        }
    }

    private void trackMerchantDial(MerchantFavor mf, String category, String action, String label, String value) {
        runnerAnalyticsManager.trackEventWithAttributes(this, category, action, label, value, "dial_merchant", null, favorAttributes(mf.favor.getFavorId()));
    }

    private void dialMerchantPhone(MerchantFavor mf, Void v) {
        dialPhone(mf.merchant.getPhone(), this);
    }

    private void showDialPrompt(String callBackPhoneNumber, int connectSms) {
        // The prompt's callback holds the activity only weakly, so a dialog that outlives the
        // activity does not keep it alive. If the activity is gone, dialPhone gets null and
        // returns without dialing.
        WeakReference<FavorNotesActivity> wr = new WeakReference<>(this);
        showDefaultConfirmDialog(view -> dialPhoneFromReference(wr, callBackPhoneNumber, view), connectSms);
    }

    /**
     * Dials the trimmed number. If starting the call throws, it shows an OK-only dialog that names
     * the number instead. A null context returns at once.
     */
    private void dialPhone(String callPhoneNumber, Activity context) {
        if (context == null) {
            return;
        }
        try {
            IntentUtils.callPhone(context, callPhoneNumber.trim());
        } catch (Exception e) {
            SimpleFavorDialog.Builder messageDialog = new SimpleFavorDialog.Builder(context, context.getResources().getString(R.string.alert_dialog_title_action_not_available),
                    context.getString(R.string.alert_dialog_message_action_not_available, callPhoneNumber.trim()));

            messageDialog.addAction(new SimpleFavorDialog.Action(getString(R.string.ok), view -> {
                // Do nothing
            }, true));
            messageDialog.setCancelable2(true);
            messageDialog.build().show();
        }
    }

    private void dialPhoneFromReference(WeakReference<FavorNotesActivity> wr, String callBackPhoneNumber, View view) {
        dialPhone(callBackPhoneNumber, wr.get());
    }

    /**
     * Handles the fragment's map-search request on the main thread. It tracks the request under an
     * event name chosen by search type, then opens a geo intent built from the query, label and
     * center location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestSearchMapAddress(FavorMapRequest favMapReq) {
        String queryStr = favMapReq.mapQuery;
        String query1 = favMapReq.queryLabel;
        Location lastKnownLocation = favMapReq.centerLocation;
        LocationSearchType locationSearchType = favMapReq.locationSearchType;
        Favor favor = favMapReq.favor;

        switch (locationSearchType) {
            case MERCHANT_NAME_QUERY:
                sendAnalyticsEvent(((category, action, label, value) -> trackMerchantNameSearch(favor, category, action, label, value)));
                break;
            case MERCHANT_ADDRESS:
                sendAnalyticsEvent(((category, action, label, value) -> trackMerchantAddressSearch(favor, category, action, label, value)));
                break;
            case CUSTOMER_ADDRESS:
                sendAnalyticsEvent(((category, action, label, value) -> trackCustomerAddressSearch(favor, category, action, label, value)));
                break;
            // An unknown type is logged, and the map intent still opens, just without an analytics
            // event.
            default:
                LogHelper.logException(new IllegalArgumentException("Cannot handle type"), "Cannot handle type");
                break;
        }

        try {
            startActivity(MapIntentFactory.createGeoIntent(queryStr, lastKnownLocation, query1));
        } catch (Exception ignored) {
            SimpleFavorDialog.Builder messageDialog = new SimpleFavorDialog.Builder(this, R.string.alert_dialog_title_action_not_available, R.string.maps_not_available_message);
            messageDialog.addAction(new SimpleFavorDialog.Action(getString(R.string.ok), view -> {
                // do nothing
            }, true));
            messageDialog.setCancelable2(true);
            messageDialog.build().show();
        }
    }

    private void trackMerchantNameSearch(Favor favor, String category, String action, String label, String value) {
        runnerAnalyticsManager.trackEventWithAttributes(this, category, action, label, value, "search_merchant_name", null, favorAttributes(favor.getFavorId()));
    }

    private void trackMerchantAddressSearch(Favor favor, String category, String action, String label, String value) {
        runnerAnalyticsManager.trackEventWithAttributes(this, category, action, label, value, "search_merchant_address", null, favorAttributes(favor.getFavorId()));
    }

    private void trackCustomerAddressSearch(Favor favor, String category, String action, String label, String value) {
        runnerAnalyticsManager.trackEventWithAttributes(this, category, action, label, value, "search_customer_address", null, favorAttributes(favor.getFavorId()));
    }

    @Override
    protected EventBus createManagedEventBus() {
        return eventBus;
    }

    @Override
    public String getEventName() {
        // Reads the decoded FavorDto's id, so it depends on onCreate having decoded the favor.
        return favor.getId();
    }

    @Override
    public String getScreenId2() {
        return ORDER_STORE_DETAILS;
    }

    /**
     * Attributes sent with the favor-notes events: the favor id under "favor_id".
     */
    private static Bundle favorAttributes(String favorId) {
        Bundle attributes = new Bundle();
        attributes.putString("favor_id", favorId);
        return attributes;
    }
}
