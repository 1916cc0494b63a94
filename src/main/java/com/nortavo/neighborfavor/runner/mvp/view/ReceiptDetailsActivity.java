/*
 * Drives a screen where a runner reviews one receipt of a favor: its photo, a cost typed on a
 * keyboard overlay, and how it was paid, picked from a spinner. onCreate decodes the favor from a
 * JSON extra and hands it, with the injected managers, to the presenter, finishing when decoding
 * or mapping fails. onDismiss then fills the title, cost, image and spinner from the invoice
 * manager's current receipt, and finishes when there is none. The presenter steers the screen back
 * through the view callbacks, such as the editing switches, swipe updates, save handling and
 * dialogs. Contact options load between onStart and onStop and control the help menu item, while
 * loggingProps gathers screen state that is reported as a non-fatal exception on every pause and
 * on disableEditing.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;
import app.idcapture.ReceiptDetailsView;
import app.assignment.AssignedResourceId;
import app.notifications.model.AlertNotification;
import app.sync.FavorRefreshEvent;
import ui.itempicker.ItemPickerSheet;
import favor.mapping.FavorMapper;
import rx.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.extensions.ContactOptionExtensionsKt;
import com.nortavo.neighborfavor.runner.feature.NavigationActivity;
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionBottomSheetListItem;
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions;
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto;
import com.nortavo.neighborfavor.runner.feature.favor.models.FavorPayment;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivity;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Swipe;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.SwipeWrapper;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.EmptyModel;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.presenter.ReceiptDetailsPresenter;
import com.nortavo.neighborfavor.runner.mvp.presenter.ReceiptDetailsPresenter.Flow;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse;
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.notifications.NotificationType;
import com.nortavo.neighborfavor.runner.utils.Constants.ReceiptPaymentTypes;
import com.nortavo.neighborfavor.runner.utils.CurrencyFormatter;
import com.nortavo.neighborfavor.runner.utils.ImageUtils;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.ToastUtils;
import com.nortavo.neighborfavor.runner.views.ReceiptKeyboardOverlay;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;
import com.nortavo.neighborfavor.runner.views.adapters.ChargesAdapter;
import com.nortavo.neighborfavor.runner.views.adapters.LabeledArrayAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the keyboard overlay's callback, the charges adapter's swipe callback, the presenter's
 * view and the listener for the contact option picker sheet, so all of those report back to this
 * one activity.
 */
public class ReceiptDetailsActivity extends Hilt_ReceiptDetailsActivity
        implements ReceiptKeyboardOverlay.Callback, ChargesAdapter.SwipeCallbacks,
                ReceiptDetailsView, ItemPickerSheet.ItemSelectedListener<ContactOptionBottomSheetListItem> {

    /**
     * Log tag for the errors logged in this class.
     */
    public static final String TAG = "ReceiptDetailsFragment";

    /**
     * Intent extra holding the favor as FavorDto JSON; onCreate reads it with Moshi and maps it to
     * a domain Favor.
     */
    public static final String KEY_FAVOR = "favor";

    /**
     * Intent extra holding a Serializable Flow; when it is absent the screen runs in Flow.normal.
     */
    public static final String RECEIPT_DETAILS_FLOW_TAG = "RECEIPT_DETAILS_FLOW_TAG";

    /**
     * Request code that onActivityResult uses to pick out picker results; every other code goes to
     * super.
     */
    private static final int PICK_IMAGE_ACTION = 1234;
    /**
     * These views are bound by ButterKnife in onCreate and are null before that call.
     */
    @BindView(R.id.receipt_price_rl) RelativeLayout receiptCostRelativeLayout;
    @BindView(R.id.confirm_button) Button confirmButton;
    @BindView(R.id.receipt_picture) ImageView receiptImageView;
    @BindView(R.id.receipt_price_tv) TextView receiptCostTv;
    @BindView(R.id.receipt_with_paid_spinner_tv) TextView receiptWithPaidText;
    @BindView(R.id.spinner) Spinner paidSpinner;
    @BindView(R.id.keyboardOverlay) ReceiptKeyboardOverlay keyboardOverlay;
    @BindView(R.id.receipt_rl) RelativeLayout receiptImageRelativeLayout;

    /**
     * Holds the receipt logic; its init runs only when the favor extra decodes, and later calls
     * such as getFavor depend on that init.
     */
    @Inject
    ReceiptDetailsPresenter receiptDetailsPresenter;
    @Inject RunnerRepository runnerRepository;
    @Inject AccountManager accountManager;
    @Inject InvoiceManager invoiceManager;
    @Inject FavorMapper favorMapper;
    @Inject FavorRepository favorRepository;
    @Inject DynamicSyncCoordinator dynamicSyncCoordinator;
    @Inject ClockedInObserver runSessionUpdatesInteractor;
    @Inject Moshi moshi;
    /**
     * Spinner adapter built from parallel label and value arrays; the values are parsed into
     * ReceiptPaymentTypes.
     */
    private LabeledArrayAdapter cardAdapter;
    /**
     * Set after a photo is captured, or when onPause cancels a pending delayed click, so that the
     * next onResume may open the cost keyboard.
     */
    private boolean onActivityResultShowKeyboard = false;
    /**
     * Runs the delayed cost click that onResume schedules; costClickPending is true only while
     * that click is queued, so onPause knows to cancel it.
     */
    private final Handler costClickHandler = new Handler();
    private boolean costClickPending = false;
    private Toolbar toolbar;
    /**
     * Null until the first load and an empty list after a failed load; onPrepareOptionsMenu and
     * showContactOptions read it.
     */
    private List<ContactOption> contactOptions;

    private JsonAdapter<FavorDto> favorAdapter;
    private Flow flow = Flow.normal;
    /**
     * Shared with the presenter through init; onStop clears it, which unsubscribes everything in
     * it and leaves it usable for the next onStart.
     */
    private CompositeSubscription subscriptionManager = new CompositeSubscription();

    /**
     * Screen state collected as key/value pairs; logUploadState replaces it with a new map after
     * each report.
     */
    HashMap<String, String> loggingProps = new HashMap<>();

    @Override
    public String getScreenId() {
        return "order_receipt_details";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_receipt_details;
    }

    @OnClick(R.id.confirm_button)
    public void onConfirmPressed() {
        // Confirming is left entirely to the presenter, which reports the outcome through
        // callbacks such as onReceiptSaved.
        receiptDetailsPresenter.confirmReceipt();
    }

    /**
     * Passed as the analytics callback in onCostClick; it forwards the four values to a
     * screen-view event.
     */
    private void trackScreenEvent(String action, String label, String type, String property) {
        mRunnerAnalyticsManager.trackScreenView(this, action, label, type, property);
    }

    /**
     * Same as trackScreenEvent but records an element click tagged as an overflow menu item;
     * showContactOptions uses it.
     */
    private void trackOverflowMenuEvent(String action, String label, String type, String property) {
        mRunnerAnalyticsManager.trackElementClick(this, action, label, type,
                property, "overflow_menu_item");
    }

    /**
     * Records the menu tap, then shows a bottom sheet with one item per contact option; with a
     * null or empty list no sheet opens, and the help item is hidden in that case anyway.
     */
    public void showContactOptions() {
        sendAnalyticsEvent((meOb, eventName, photoId, subject) ->
                trackOverflowMenuEvent(meOb, eventName, photoId, subject));
        if (contactOptions != null && !contactOptions.isEmpty()) {
            List list = contactOptions.stream()
                    .map(ContactOptionBottomSheetListItem::new)
                    .collect(Collectors.toList());

            new ItemPickerSheet<>(this, list, this).show();
        }
    }

    @Override
    public void onItemSelected(ContactOptionBottomSheetListItem contactOptionBottomSheetListItem) {
        ContactOption contactOption = contactOptionBottomSheetListItem.getContactOption();
        ContactOptionActions contactOptionActions = ContactOptionActions.INSTANCE;
        sendAnalyticsEvent(contactOptionActions.getAnalyticsEventHandler(
                contactOption, this, "bottom_sheet_item",
                mRunnerAnalyticsManager));
        if (contactOption.getType() == ContactOption.Type.HELP) {
            startActivity(HelpWebActivity.Companion.createIntent(this, contactOption.getWebUrl()));
        } else {
            contactOptionActions.dispatchContactOption(this, contactOption);
        }
    }

    @OnClick(R.id.receipt_price_rl)
    public void onCostClick() {
        // Records the tap, then opens the keyboard overlay, which also starts the presenter's
        // polling.
        sendAnalyticsEvent((meOb, eventName, photoId, subject) ->
                trackScreenEvent(meOb, eventName, photoId, subject));
        showKeyboardOverlay();
    }

    @OnClick(R.id.receipt_rl)
    public void onReceiptRlClick() {
        launchReceiptPicker();
    }

    @OnClick(R.id.receipt_picture)
    public void receiptClicked() {
        launchReceiptPicker();
    }

    /**
     * Runs the cost layout's attached click listener, so the delayed shortcut in onResume takes
     * the same path as a real tap, analytics included.
     */
    private void clickReceiptCost(){
        receiptCostRelativeLayout.callOnClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before anything uses them, and onDismiss comes last
        // because it needs the toolbar and the bound views.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        favorAdapter = moshi.adapter(FavorDto.class);

        // Extract args
        Bundle b = getIntent().getExtras();
        // Default when there is no bundle or no flow extra.
        flow = Flow.normal;

        if(b != null){
            if (b.containsKey(RECEIPT_DETAILS_FLOW_TAG)) {
                flow = (Flow) b.getSerializable(RECEIPT_DETAILS_FLOW_TAG);
                loggingProps.put("Flow", flow.name());
            }
            if (b.containsKey(KEY_FAVOR)) {
                favorAdapter = moshi.adapter(FavorDto.class);
                String inputString = b.getString(KEY_FAVOR);
                Favor favor;
                try {
                    // A null DTO and a favor that cannot be mapped are both turned into
                    // JsonDataException, so the single catch below handles every decoding failure.
                    FavorDto favorDto = favorAdapter.fromJson(inputString);
                    favor = favorDto != null ? favorMapper.toDomainOrNull(favorDto) : null;
                    if (favor == null) {
                        throw new JsonDataException("favor could not be mapped");
                    }
                    // The presenter gets this activity as its view together with the shared
                    // subscription manager and the flow, so it follows the same lifecycle
                    // clearing.
                    receiptDetailsPresenter.init(
                            favor, accountManager, favorRepository, dynamicSyncCoordinator, this,
                            invoiceManager, flow, mFavorPushManager, subscriptionManager, runSessionUpdatesInteractor);
                    loggingProps.put("FavorID", favor.getFavorId());
                } catch (IOException | JsonDataException ioe) {
                    LogHelper.logError(TAG, ioe, "favor was invalid");
                    // Close activity if we can't recreate the favor
                    finish();
                    // Returning here skips spinner, keyboard and toolbar setup, because the
                    // activity is already finishing.
                    return;
                }
            }
            else{
                // No favor extra means the presenter is never initialised; only the logged state
                // records that.
                loggingProps.put("FavorID", "null");
            }

        }
        else{
            loggingProps.put("Bundle State", "Bundle is null");
        }

        // card adapter
        String[] labels = getResources().getStringArray(R.array.payment_options_labels);
        String[] values = getResources().getStringArray(R.array.payment_options_values);
        cardAdapter = new LabeledArrayAdapter(
                this,
                labels,
                values,
                R.layout.row_spinner,
                R.layout.row_spinner_dropdown,
                false,
                R.color.spinner_text);
        paidSpinner.setAdapter(cardAdapter);
        paidSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The chosen label is copied into receiptWithPaidText so that the read-only state,
                // which hides the spinner, still shows the choice.
                cardAdapter.setSelectedIndex(position);
                final String value = cardAdapter.getItem(position);

                // Each selection is parsed and pushed to the presenter, including selections made
                // in code by syncPaidSelection.
                ReceiptPaymentTypes type = invoiceManager.parsePaymentType(value, getApplicationContext());
                receiptDetailsPresenter.setPaymentType(type);
                receiptWithPaidText.setText(cardAdapter.getLabel(position));
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
                // no-op
            }
        });
        // The overlay reports saved prices and completion back to this activity through its
        // Callback methods.
        keyboardOverlay.initialize(this, this);

        toolbar = setupToolbar(R.id.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The home indicator becomes a close icon; onOptionsItemSelected routes it to
        // onBackPressed.
        actionBar.setHomeAsUpIndicator(R.drawable.close_button);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Fills the screen from the current receipt, and may finish the activity when there is
        // none.
        onDismiss();
    }

    /**
     * Greys the cost, removes its compound drawables and swaps the spinner for its label text, so
     * the payment choice stays readable but cannot be changed.
     */
    private void applyReadOnlyCostState() {
        receiptCostRelativeLayout.setClickable(false);
        receiptCostTv.setTextColor(getColor(R.color.colorest_grey4));
        receiptCostTv.setCompoundDrawables(null, null, null, null);
        paidSpinner.setVisibility(View.INVISIBLE);
        receiptWithPaidText.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter reports a receipt that can no longer be edited through disableEditing. This
     * locks every input and records the accumulated screen state as a non-fatal report.
     */
    @Override
    public void disableEditing() {
        // The accumulated state is reported before the inputs are locked, and the map is not reset
        // here.
        LogHelper.logException(new ReceiptUploadNonFatalException(buildLogMessage(loggingProps)), "disableEdit Called.");
        receiptImageView.setEnabled(false);
        receiptImageView.setClickable(false);
        receiptImageRelativeLayout.setClickable(false);
        confirmButton.setEnabled(false);
        confirmButton.setClickable(false);
        keyboardOverlay.setEnabled(false);
        keyboardOverlay.setClickable(false);
        receiptCostTv.setEnabled(false);
        receiptCostTv.setClickable(false);
        // Hiding confirm here differs from enablePhotoOnlyEditing, which shows it again.
        confirmButton.setVisibility(View.INVISIBLE);
        applyReadOnlyCostState();
    }

    @Override
    public void onSavePrice(String amount) {
        // The overlay's amount string is passed on unparsed; the presenter handles interpreting
        // it.
        receiptDetailsPresenter.onAmountEntered(amount);
    }

    @Override
    public void showInvalidCardDialog() {
        // The first action ends the receipt through the presenter, and the second only closes the
        // dialog.
        new SimpleFavorDialog.Builder(this, R.string.invalid_card_title, R.string.invalid_card_info)
                .addAction(new SimpleFavorDialog.Action(getString(R.string.cancel_favor_btn), this::onRemoveReceiptClicked, true))
                .addAction(new SimpleFavorDialog.Action(getString(R.string.not_now_btn), ReceiptDetailsActivity::onRetryDismissed, false))
                .setCancelable(true)
                .build()
                .show();
    }

    @Override
    public void showCancelReturnedDialog() {
        // Same layout as the invalid card dialog: the first action calls finishReceipt and "not
        // now" does nothing.
        new SimpleFavorDialog.Builder(this, R.string.cancel_returned_title, R.string.cancel_returned_info)
                .addAction(new SimpleFavorDialog.Action(getString(R.string.cancel_favor_btn), this::onDeleteReceiptClicked, true))
                .addAction(new SimpleFavorDialog.Action(getString(R.string.not_now_btn), ReceiptDetailsActivity::onNotNowClicked, false))
                .setCancelable(true)
                .build()
                .show();
    }

    /**
     * Selects the spinner row whose parsed type name equals the receipt's stored runner payment
     * option. The loop does not break, so when more than one row matches, the last one wins, and
     * when none matches the selection is left unchanged. A changed selection fires the spinner
     * listener, which sends the type to the presenter.
     */
    private void syncPaidSelection() {
        FavorPayment payment = invoiceManager.getCurrentReceipt();

        // paidSpinner is null before ButterKnife binds it, so an early call only logs and returns.
        if (payment == null || paidSpinner == null) {
            loggingProps.put("Setting Paid Selection", "Receipt Is Null");
            return;
        } else if (payment.getRunnerPaymentOption() == null) {
            // A missing option is filled with runner_card on both the receipt and the invoice
            // manager, so the two agree before matching.
            ReceiptPaymentTypes rp = ReceiptPaymentTypes.runner_card;
            // Recover when the runner payment option is missing by falling back to the runner card
            payment.setRunnerPaymentOption(rp.name());
            invoiceManager.setCurrentPaymentType(rp);
            loggingProps.put("Setting Paid Selection", "Runner Payment Option is null");
        }

        for (int i = 0; i < cardAdapter.getCount(); i++) {
            ReceiptPaymentTypes r = invoiceManager.parsePaymentType(cardAdapter.getItem(i), getApplicationContext());
            if (r.name().equals(payment.getRunnerPaymentOption()))
                paidSpinner.setSelection(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen is refreshed from the current receipt first, then the presenter resumes.
        onDismiss();

        receiptDetailsPresenter.onResume();

        // This flag is set by onActivityResult, which Android calls before onResume, so a newly
        // captured photo is seen here.
        if(onActivityResultShowKeyboard){
          loggingProps.put("Showing Keyboard for OnActivityResult", "true");

          onActivityResultShowKeyboard = false;

          // The keyboard opens by itself only outside the add-on flow and only while the cost text
          // reads exactly "$0.00"; a receipt that already shows another amount is left alone.
          if (flow != Flow.addon && receiptCostTv.getText().equals("$0.00")){
            loggingProps.put("Shortcut Flow", "and $0.00 in receipt cost view");

            costClickPending = true;
            // The click fires 1000 ms later on this handler; onPause cancels it and re-arms the
            // flag if the screen leaves first.
            costClickHandler.postDelayed(() -> {
                costClickPending = false;
                clickReceiptCost();
            }, 1000);
          }
        }
    }

    @Override
    public boolean checkRunning() {
        // Stays on screen while the inherited interactor is active; otherwise finishes once, not
        // again while already finishing, and returns false.
        if (isRunningInteractor.isActive()) {
            return true;
        }
        if (!isFinishing()) {
            finish();
        }
        return false;
    }

    private void showKeyboardOverlay() {
        // Confirm is hidden while the overlay is open, and polling starts so that showSwipes has
        // data to show in the overlay.
        keyboardOverlay.setKeyboardFocus(true);
        keyboardOverlay.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        receiptDetailsPresenter.startPolling();
    }

    /**
     * Confirm comes back only when the invoice manager allows editing of the current receipt for
     * this favor and flow; presenter.onPause is the counterpart of startPolling above.
     */
    private void hideKeyboardOverlay() {
        keyboardOverlay.setKeyboardFocus(false);
        keyboardOverlay.setVisibility(View.GONE);
        boolean isAddOn = flow == Flow.addon;
        if (invoiceManager.canEditCurrentReceipt(this.getApplicationContext(), receiptDetailsPresenter.getFavor(), isAddOn)) {
            confirmButton.setVisibility(View.VISIBLE);
        }
        receiptDetailsPresenter.onPause();
    }

    @Override
    public void onPause(){
        super.onPause();
        // A delayed cost click that has not fired yet is dropped and the flag re-armed, so the
        // next onResume schedules it again.
        if (costClickPending) {
            costClickHandler.removeCallbacksAndMessages(null);
            costClickPending = false;
            onActivityResultShowKeyboard = true;
        }
        hideKeyboardOverlay();
        // Each pause reports the state gathered since the last report and starts a new map.
        logUploadState(loggingProps);
    }


    private String buildLogMessage(Map<String, String> loggingProps) {
        // Joins every entry as "key : value | ". For example, {Flow=addon} gives "Receipt Upload
        // Screen State Logging. Flow : addon | ". HashMap order is unspecified, so the order of
        // entries can vary.
        StringBuilder buffer = new StringBuilder("Receipt Upload Screen State Logging. ");
        Set<Entry<String, String>> entrySet = loggingProps.entrySet();
        for (Entry<String, String> entry : entrySet) {
            buffer.append(entry.getKey());
            buffer.append(" : ");
            buffer.append(entry.getValue());
            buffer.append(" | ");
        }
        return buffer.toString();
    }

    private void logUploadState(Map<String, String> loggingProps) {
        // The new map replaces the field, so keys from earlier sessions do not carry into the next
        // report.
        LogHelper.logException(new ReceiptUploadNonFatalException(buildLogMessage(loggingProps)), "");
        this.loggingProps = new HashMap<String, String>();
    }

    @Override
    public void onChargeSelected(Swipe charge) {
        // The chosen card may change the receipt's payment option, so the spinner is resynced
        // after the presenter records it.
        receiptDetailsPresenter.onRunnerCardSelected(charge);
        syncPaidSelection();
    }

    @Override
    public void showPaymentResetDialog() {
        new SimpleFavorDialog.Builder(this, R.string.payment_reset_title, R.string.payment_reset_body)
                .addAction(new SimpleFavorDialog.Action(getString(R.string.dialog_ok), ReceiptDetailsActivity::onPaymentResetDismissed, true))
                .setCancelable(true)
                .build()
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Contact options are fetched again on every start and released in onStop.
        subscribeContactOptions();
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptionManager.clear();
    }

    public void subscribeContactOptions() {
        // The response is narrowed to its FAVOR_DETAILS context and then to that context's
        // options, which are delivered on the main thread.
        subscriptionManager.add(
            runnerRepository.getContactOptions()
                .map(ReceiptDetailsActivity::extractContactContext)
                .map(ReceiptDetailsActivity::extractContactOptions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ContactOption>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable t) {
                        LogHelper.logError(
                                TAG,
                                t,
                                "Failed to fetch contact options in Checkout.");
                        // A failed load counts as no options, which hides the help menu item.
                        ReceiptDetailsActivity.this.contactOptions = Collections.emptyList();
                        if (!isFinishing()) {
                            // This makes onPrepareOptionsMenu run again, so help visibility
                            // follows the new list.
                            invalidateOptionsMenu();
                        }
                    }

                    @Override
                    public void onNext(List<ContactOption> contactOptions) {
                        ReceiptDetailsActivity.this.contactOptions = contactOptions;
                        if (!isFinishing()) {
                            invalidateOptionsMenu();
                        }
                    }
                })
        );
    }

    private static List<ContactOption> extractContactOptions(ContactOptionContext x) {
        // A missing context gives an empty list instead of null.
        return x != null ? x.getContactOptions() : new LinkedList<>();
    }

    private static ContactOptionContext extractContactContext(ContactOptionsResponse contactOptionsResponse) {
        // Picks the FAVOR_DETAILS context from the response; when there is none, the next mapping
        // step turns it into an empty list.
        return ContactOptionExtensionsKt.findContactOptionContext(
            contactOptionsResponse.getContactOptionContexts(),
            ContactOptionContext.Context.FAVOR_DETAILS
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_receipt_checkout, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Help is shown only when at least one contact option has loaded.
        menu.findItem(R.id.action_help).setVisible(contactOptions != null && !contactOptions.isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_help:
                showContactOptions();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchSwipesActivity(EmptyModel emptyModel) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(FavorRefreshEvent refreshEvent) {
        // A refresh event reloads through the presenter's resume path.
        receiptDetailsPresenter.onResume();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushNotificationEvent(NotificationData notificationData) {
        // For reassigned or cancelled favors, the notification is skipped when its resource id
        // matches the current assignment or it carries a warning. Because && binds tighter than
        // ||, that reads as (id present and current) or warning present. Otherwise the presenter
        // reloads and a toast is shown. Tips only show a toast, and every other type is ignored.
        AlertNotification payload = notificationData.payload;
        if (payload == null) {
            return;
        }
        NotificationType type = payload.getType();
        switch (type) {
            case NOTIFICATION_TYPE_FAVOR_REASSIGNED:
            case NOTIFICATION_TYPE_FAVOR_CANCELLED:
                // Skip notifications that do not concern this screen
                if (payload.getResourceId() != null && isCurrentAssignment(new AssignedResourceId(payload.getResourceId()))
                        || payload.getWarning() != null) {
                    break;
                }
                receiptDetailsPresenter.onResume();
                ToastUtils.makeNotificationToast(this, type, notificationData.notificationBody, true).show();
                break;
            case NOTIFICATION_TYPE_TIPPED:
                ToastUtils.makeNotificationToast(this, type, notificationData.notificationBody, true).show();
                break;
            default:
                break;
        }
    }

    // region Payment View
    @Override
    public void closeKeyboard() {
        // If hiding the soft input throws, the overlay is not dismissed and the exception is only
        // logged.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    keyboardOverlay.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            dismissKeyboardOverlay();
        }
        catch(Exception ex) {
            LogHelper.logException(ex, "Could not close the keyboard!");
        }
    }

    @Override
    public void onDismiss() {
        // Also runs from onCreate and onResume, so every entry to the screen re-reads the current
        // receipt.
        FavorPayment payment = invoiceManager.getCurrentReceipt();

        if (null == payment) {
            loggingProps.put("Current Receipt", "is null");
            finish();
            return;
        }

        // Receipt ids start at 0, so the title counts from 1: id 2 shows as receipt 3.
        int position = payment.getId() + 1;
        String title = getResources().getString(R.string.receipt_title, position);
        loggingProps.put("Current Receipt", "non null, ID: " + payment.getId());
        toolbar.setTitle(title);

        receiptCostTv.setText(
                CurrencyFormatter.formatCurrency(String.valueOf(payment.getTotal())));

        // with receipt gallery, it is possible to receive image or imageUrl
        if(payment.getImage() != null){
            Bitmap compressedBitmap = ImageUtils.decodeBitmapBytes(payment.getImage());
            if (compressedBitmap != null) {
                receiptImageView.setImageBitmap(compressedBitmap);
            }
        }
        else if(!TextUtils.isEmpty(payment.getImageUrl())){
            final String imageUrl = payment.getImageUrl();
            // Picasso loads asynchronously and shows the placeholder until the image arrives.
            Picasso
                    .get()
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder_1_3)
                    .into(receiptImageView);
        }
        else{
            receiptImageView.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_1_3));
        }
        // The spinner is synced last, after the title, cost and image are set.
        syncPaidSelection();
    }

    public void dismissKeyboardOverlay() {
        hideKeyboardOverlay();
    }

    // The keyboard overlay reports a saved price through onSaveComplete.
    @Override
    public void onSaveComplete() {
        closeKeyboard();
    }

    // The add-on and shortcut flows ask for a new receipt photo through requestReceiptPhoto.
    @Override
    public void requestReceiptPhoto() {
        launchReceiptPicker();
    }

    /**
     * Only the receipt photo stays editable: the picker and confirm button work again, but the cost
     * entry and payment spinner stay disabled.
     */
    @Override
    public void enablePhotoOnlyEditing() {
        // Unlike disableEditing, the spinner stays visible, only disabled, and the cost keeps its
        // normal style; confirm is shown again.
        receiptImageView.setEnabled(true);
        receiptImageView.setClickable(true);
        receiptImageRelativeLayout.setClickable(true);
        confirmButton.setEnabled(true);
        confirmButton.setClickable(true);
        receiptCostRelativeLayout.setClickable(false);
        keyboardOverlay.setEnabled(false);
        keyboardOverlay.setClickable(false);
        paidSpinner.setEnabled(false);
        paidSpinner.setClickable(false);
        receiptCostTv.setEnabled(false);
        receiptCostTv.setClickable(false);
        confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSwipes(SwipeWrapper swipes, boolean hasLoaded) {
        // Swipe updates are dropped while the overlay is closed, so they appear only while the
        // cost is being entered.
        if (keyboardOverlay.getVisibility() == View.VISIBLE) {
            keyboardOverlay.updateSwipes(swipes, hasLoaded);
        }
    }
    // endregion

    // region Flow View
    @Override
    public void returnToNavigation() {
        Intent i = NavigationActivity.createIntent(this);
        // CLEAR_TOP returns to an existing navigation activity in the task and removes the
        // activities above it.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ReceiptDetailsActivity.this.startActivity(i);
    }

    @Override
    public void onReceiptSaved() {
        // In the add-on flow a save moves on to checkout for the same favor; in every other flow
        // the screen simply closes.
        if (flow == Flow.addon) {
            Favor favor = receiptDetailsPresenter.getFavor();
            CheckoutFlowActivity.Companion.launch(this, favor.getFavorId(), true);
        }
        else {
            finish();
        }
    }

    public void launchReceiptPicker() {
        // A null intent means no picker could be built for this favor, and the user gets an error
        // dialog instead.
        Intent pickIntent = ImageUtils.createReceiptPickerIntent(receiptDetailsPresenter.getFavor(), this);
        if (pickIntent == null) {
            new SimpleFavorDialog.Builder(this, R.string.photo_error_title, R.string.photo_error_message)
                    .addAction(new SimpleFavorDialog.Action(getString(R.string.OK), ReceiptDetailsActivity::onMissingAppDismissed, true))
                    .setCancelable(true)
                    .build()
                    .show();
        }
        else {
            startActivityForResult(pickIntent, PICK_IMAGE_ACTION);
        }
    }

    /**
     * Dialog action for the missing-app dialog; it takes no further step.
     */
    private static void onMissingAppDismissed(Void v) {

    }
    // endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == PICK_IMAGE_ACTION) {
            // A cancelled pick returns without a dialog or any state change.
            if (resultCode == Activity.RESULT_OK) {
                final Favor favor = receiptDetailsPresenter.getFavor();
                Bitmap scaledBitmap = null;
                // A returned URI is handled as a gallery image; without one, the image is read
                // through the camera path.
                if (data != null && data.getData() != null) {
                    scaledBitmap = ImageUtils.processGalleryReceipt(data, this, favor);
                }
                else {
                    scaledBitmap = ImageUtils.processCameraReceipt(this, favor);
                }

                if (scaledBitmap != null) {
                    receiptDetailsPresenter.onReceiptImageCaptured(scaledBitmap);
                    // Arms the shortcut that onResume checks, which may open the cost keyboard
                    // right after the photo is taken.
                    onActivityResultShowKeyboard = true;
                }
                else {
                    new SimpleFavorDialog.Builder(this, R.string.photo_error_title, R.string.photo_error_message)
                            .addAction(new SimpleFavorDialog.Action(getString(R.string.OK), ReceiptDetailsActivity::onPhotoErrorDismissed, true))
                            .setCancelable(true)
                            .build()
                            .show();
                }
            }
            // Picker results never reach super, whatever their result code.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static void onPhotoErrorDismissed(Void v) {

    }

    /**
     * "Not now" action; it takes no further step.
     */
    private static void onNotNowClicked(Void v) {
        // no-op
    }

    private void onDeleteReceiptClicked(Void v) {
        // Same effect as onRemoveReceiptClicked; both hand the end of the receipt to the
        // presenter.
        receiptDetailsPresenter.finishReceipt();
    }

    private void onRemoveReceiptClicked(Void v) {
        receiptDetailsPresenter.finishReceipt();
    }

    /**
     * "Not now" action of the invalid card dialog; it takes no further step.
     */
    private static void onRetryDismissed(Void v) {

    }

    /**
     * OK action of the payment reset dialog; it takes no further step.
     */
    private static void onPaymentResetDismissed(Void v) {

    }

    /**
     * Carries the state message into LogHelper.logException as a non-fatal report and is never
     * thrown in this class.
     */
    private static class ReceiptUploadNonFatalException extends Exception {
        public ReceiptUploadNonFatalException(String msg) {
            super(msg);
        }
    }

}
