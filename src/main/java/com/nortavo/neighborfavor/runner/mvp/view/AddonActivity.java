/*
 * Shows an add-on announcement for one or more favors and lets the runner either proceed with a
 * chosen favor or send a not-recognized event. The injected AddonPresenter is initialized in every
 * onResume with this activity as its view, and answers through onAnnouncementReceived,
 * showNotRecognizedDialog, openReceiptDetails and closeScreen. The favor count decides the layout:
 * two or more show a selectable list, exactly one hides it, and none closes the screen. Both
 * buttons share a two-second lockout kept in mHandler and mRunnable, which onPause cancels
 * together with the presenter and adapter callbacks.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.core.ActionType;
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.presenter.AddonPresenter;
import com.nortavo.neighborfavor.runner.mvp.presenter.ReceiptDetailsPresenter;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.notifications.NotificationAction;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils;
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog;
import com.nortavo.neighborfavor.runner.views.adapters.AddonAdapter;
import com.squareup.picasso.Picasso;

import app.idcapture.AddonView;
import app.favor.dialogs.RunnerDialogs;
import favor.mapping.FavorMapper;
import rx.functions.Action1;
import app.sync.SyncFacade;
import app.ui.state.RefreshRunnable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Modal add-on screen. Back is swallowed, so it closes only through finish(): on an empty favor
 * list, from closeScreen, or from any action in the dismiss dialog.
 */
public class AddonActivity extends Hilt_AddonActivity implements AddonView, AddonAdapter.AddonCallbacks {
    /**
     * Initialized on every onResume and reset on every onPause, so it is set up again each time
     * the screen returns to the foreground.
     */
    @Inject AddonPresenter mPresenter;
    @Inject AccountManager mAccountManager;
    @Inject SyncFacade mSyncCoordinator;
    @Inject DynamicSyncCoordinator mDynamicSyncCoordinator;
    @Inject InvoiceManager mInvoiceManager;
    @Inject Gson gson;
    @Inject FavorRepository favorRepository;
    @Inject FavorMapper favorMapper;
    /**
     * Created once in setupRecyclerView during onCreate; when two or more favors are listed, its
     * selected item is what proceed sends.
     */
    private AddonAdapter mAddonAdapter;
    @BindView(R.id.sub_customer_icon_iv) ImageView mAddonIconIv;
    @BindView(R.id.favor_add_on_title_tv) TextView mAddonTitleTv;
    @BindView(R.id.favor_add_on_subtext_tv) TextView mSubtextTv;
    @BindView(R.id.favor_add_on_items_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.favor_add_on_recognize_btn) Button mRecognizeButton;
    @BindView(R.id.favor_add_on_proceed_btn) Button mProceedButton;
    @BindView(R.id.favor_add_on_border_view) View mBorder;
    /**
     * Hold the pending re-enable of both buttons; disableButtonsTemporarily cancels the old pair
     * before creating a new one.
     */
    private Handler mHandler;
    private RefreshRunnable mRunnable;

    /**
     * Only a notification with a non-null type, warning and meta may open this screen. A null
     * action returns false rather than throwing.
     */
    public static boolean canStart(NotificationAction notificationAction) {
        if (notificationAction == null || notificationAction.getType() == null || notificationAction.getWarning() == null || notificationAction.getMeta() == null) {
            LogHelper.logMessage("Checking if we can start AddonActivity false");
            return false;
        } else {
            LogHelper.logMessage("Checking if we can start AddonActivity  true");
            return true;
        }
    }

    /**
     * Both fields are null until the first tap, so the null check lets onPause call this before
     * any tap without a NullPointerException.
     */
    private void cancelResetRunnable() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable.stop();
        }
    }

    /**
     * Ignores its argument; the Object parameter lets it stand in as the Action1 returned by
     * createFinishAction.
     */
    private void finishActivity(Object actions) {
        finish();
    }

    /**
     * Neither the title nor the action is read, so every dialog action gets the same finish
     * callback.
     */
    private Action1 createFinishAction(String title, Actions action) {
        return this::finishActivity;
    }

    /**
     * Closing the success or the error dialog runs these no-op handlers, so the add-on screen
     * stays open afterwards.
     */
    private static void onSuccessDialogClosed(Void _void) {
        // Intentionally left blank
    }

    private static void onErrorDialogClosed(Void _void) {
        // Intentionally left blank
    }

    /**
     * Its method reference fits ActionResolver by taking a title and an action and returning an
     * Action1; showNotRecognizedDialog passes it to buildErrorDialog.
     */
    private RunnerDialogs.ActionResolver createDismissListener() {
        return this::createFinishAction;
    }

    /**
     * Both logging methods hand their four arguments unchanged to the inherited analytics
     * manager's trackTap, with this activity as context; the click handlers pass them to
     * sendAnalyticsEvent.
     */
    private void logProceedAnalytics(String reason, String category, String orderId, String actionSource) {
        mRunnerAnalyticsManager.trackTap(this, reason, category, orderId, actionSource);
    }

    private void logRecognizeAnalytics(String reason, String category, String orderId, String actionSource) {
        mRunnerAnalyticsManager.trackTap(this, reason, category, orderId, actionSource);
    }

    private void bindAnnouncement(Announcement announcement) {
        String iconUrl = announcement.getImageUrl();
        String title = announcement.getTitle();
        String subTitle = announcement.getDescriptionText();
        mAddonTitleTv.setText(title);
        mSubtextTv.setText(subTitle);
        // Title and subtext are set even when null or empty, but the icon loads only for a
        // non-empty URL, so an empty URL leaves the image view as it was, without the placeholder.
        if (!TextUtils.isEmpty(iconUrl))
            Picasso.get().load(iconUrl).placeholder(R.drawable.ph_marketing_115x115).into(mAddonIconIv);
    }

    /**
     * Blocks both buttons for 2000 ms after a tap, and each new call restarts the window: taps at
     * 0 ms and 1500 ms keep them off until 3500 ms. new Handler() binds to the calling thread's
     * looper, which is the main thread here because the callers are click handlers.
     */
    private synchronized void disableButtonsTemporarily() {
        mRecognizeButton.setClickable(false);
        mProceedButton.setClickable(false);
        cancelResetRunnable();
        mHandler = new Handler();
        mRunnable = new RefreshRunnable() {
            @Override
            public void run() {
                mProceedButton.setClickable(true);
                mRecognizeButton.setClickable(true);
            }
        };
        mHandler.postDelayed(mRunnable, 2000);
    }

    private void setupRecyclerView() {
        // The divider takes its orientation from the layout manager, so it matches the vertical
        // list; the adapter callbacks set here are reset in onPause and set again in onResume.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getApplicationContext(),
                layoutManager.getOrientation()
        );
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider_favor_row));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        mAddonAdapter = new AddonAdapter(getApplicationContext());
        mAddonAdapter.setCallbacks(this);
        mRecyclerView.setAdapter(mAddonAdapter);
    }

    @Override
    public void onAnnouncementReceived(ArrayList<Favor> favors, Announcement announcement) {
        // With exactly one favor the list becomes INVISIBLE rather than GONE, so it keeps its
        // space and gets no data. An empty list calls finish, but bindAnnouncement still runs, so
        // the announcement must be non-null in every case.
        if (favors.size() > 1) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mBorder.setVisibility(View.VISIBLE);
            mAddonAdapter.setData(favors);
        } else if (favors.size() == 1) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mBorder.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
        bindAnnouncement(announcement);
    }

    @Override
    public void onAddonChosen(Favor favor) {
        // With a customer phone, the SMS screen is opened for that number with no message body,
        // and an error dialog appears if that throws. When the favor, customer or phone is
        // missing, the check-in success message is shown and no SMS is sent. Both dialogs are
        // non-cancelable.
        if (favor != null && favor.getCustomer() != null && !TextUtils.isEmpty(favor.getCustomer().getPhone())) {
            String phoneNumber = favor.getCustomer().getPhone();
            try {
                IntentUtils.sendSms(this, phoneNumber, null);
            } catch (Exception e) {
                new SimpleFavorDialog.Builder(this, R.style.AlertDialogTheme, R.string.favor_add_on_check_in_error_message).addAction(new SimpleFavorDialog.Action(getString(R.string.g__okay_label), AddonActivity::onErrorDialogClosed, true)).setCancelable2(false).build().show();
            }
        } else {
            new SimpleFavorDialog.Builder(this, R.style.AlertDialogTheme, R.string.favor_add_on_check_in_success_message).addAction(new SimpleFavorDialog.Action(getString(R.string.g__okay_label), AddonActivity::onSuccessDialogClosed, true)).setCancelable2(false).build().show();
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showNotRecognizedDialog(Announcement announcement) {
        // A null announcement shows nothing. Only the first entry of the action list becomes a
        // single PRIMARY action, so that list must hold at least one item. If parsing the image
        // URL throws, the exception is logged and the dialog gets a null URI.
        if (announcement != null) {
            Actions action = new Actions(announcement.getActionList().get(0).getDisplayTitle(), ActionType.PRIMARY);
            List<Actions> actions = new ArrayList<>(1);
            actions.add(action);
            Uri uri = null;
            try {
                uri = Uri.parse(announcement.getImageUrl());
            } catch (Exception e) {
                LogHelper.logException(e, "Could not parse URI");
            }
            RunnerDialogs.buildErrorDialog(this, announcement.getDescriptionText(), announcement.getTitle(), "DISMISS", actions, true, uri, null, 0, createDismissListener()).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Left empty, the user should not be able to go back
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before setupRecyclerView uses mRecyclerView.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addon;
    }

    @Override
    public String getScreenId2() {
        return "order_add_on_modal";
    }

    @Override
    public void onPause() {
        // Cancelling the runnable here means no delayed re-enable fires while paused; onResume
        // restores the callbacks and makes both buttons clickable.
        super.onPause();
        if(mAddonAdapter != null){
            mAddonAdapter.resetCallbacks();
        }
        mPresenter.reset();
        cancelResetRunnable();
    }

    @OnClick(R.id.favor_add_on_proceed_btn)
    public void onProceedClick() {
        // Picks the favor with the same count rule as onAnnouncementReceived: the adapter's
        // selection for two or more, or the only favor for exactly one. An empty list only logs,
        // and the buttons still stay locked for two seconds.
        disableButtonsTemporarily();
        sendAnalyticsEvent(this::logProceedAnalytics);
        ArrayList<Favor> favors = mPresenter.getFavorsToShow();
        if (favors.size() > 1) {
            mPresenter.onProceedEvent(mAddonAdapter.getSelectedItem());
        } else if (favors.size() == 1) {
            mPresenter.onProceedEvent(favors.get(0));
        } else {
            LogHelper.logMessage("Unexpected state");
        }
    }

    @OnClick(R.id.favor_add_on_recognize_btn)
    public void onRecognizeClick() {
        // Applies the same lockout and analytics as proceed, then sends the presenter's
        // doNotRecognizeEvent.
        disableButtonsTemporarily();
        sendAnalyticsEvent(this::logRecognizeAnalytics);
        mPresenter.doNotRecognizeEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause reset the presenter, so it is initialized again with this view and its
        // collaborators. The buttons are re-enabled directly because onPause cancelled any pending
        // re-enable.
        mPresenter.init(mInvoiceManager, this, getApplicationContext(),
                mDynamicSyncCoordinator, mFavorPushManager, favorRepository);
        if (mAddonAdapter != null) {
            mAddonAdapter.setCallbacks(this);
        }
        mProceedButton.setClickable(true);
        mRecognizeButton.setClickable(true);
    }

    @Override
    public void openReceiptDetails() {
        Intent intent = new Intent(this, ReceiptDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The receiver must read the favor JSON under the key favor and the addon flow under
        // RECEIPT_DETAILS_FLOW_TAG. If toDtoOrNull yields null, Gson writes the text null.
        FavorDto favor = favorMapper.toDtoOrNull(mPresenter.getFavor());
        bundle.putString("favor", gson.toJson(favor));
        bundle.putSerializable("RECEIPT_DETAILS_FLOW_TAG", ReceiptDetailsPresenter.Flow.addon);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
