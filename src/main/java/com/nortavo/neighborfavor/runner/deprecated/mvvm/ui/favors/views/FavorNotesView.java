/*
 * Shows one favor in a scrolling view: a store header, the store address, pickup notes, store
 * notes, a card of detail banners and an optional clickable banner. After inflation it finds its
 * sections and subscribes to the header's two action buttons and the address title in one
 * CompositeSubscription. bindFavor stores the favor context, merchant and location, then fills
 * each section and hides the empty ones. Clicks go to the FavorActionListener given through
 * setFavorActionListener. Detaching unsubscribes everything and clears the listener. Reattaching
 * rebuilds the subscriptions, but the listener must be set again.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views;

import rx.subscriptions.CompositeSubscription;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.returns.model.Banner;
import app.mapping.MerchantCoordinateMapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorBanner;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant;
import com.nortavo.neighborfavor.runner.data.favor.api.model.MerchantHours;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorActionListener;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorViewContext;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.LocationSearchType;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.RunningAddressView;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.RunningSectionHeaderView;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.views.DranoTroBanner;

import java.util.List;

import rx.functions.Action0;

import rx.android.schedulers.AndroidSchedulers;

public class FavorNotesView extends ScrollView {
    @BindView(R.id.section_butler_express_checkout) DranoTroBanner mDetailsBanner;
    @BindView(R.id.section_store_items) ViewGroup mSectionStoreItems;
    @BindView(R.id.section_store_pickup_notes) TextFieldsetCardView mPickupNotesView;
    @BindView(R.id.section_store_delivery) TextFieldsetCardView mStoreNotes;
    @BindView(R.id.section_store_details) DranoTroFieldsetCardview mStoreDetails;

    /**
     * Found inside mSectionStoreItems in onFinishInflate and null before it. The handlers and bind
     * methods assume inflation has finished.
     */
    private RunningSectionHeaderView mSectionStoreHeader;
    private RunningAddressView mSectionStoreAddress;
    /**
     * Taken from the favor given to the last bindFavor. It is null when the favor has no merchant,
     * and then dialing and address search do nothing.
     */
    private Merchant mMerchant;

    // Action listener.
    private FavorActionListener mActionListener;

    // Favor data context.
    private FavorViewContext mFavorViewContext;

    /**
     * Null when the bound favor has no banner. onBannerClick reads it on every click, so rebinding
     * swaps the action without a new subscription.
     */
    private Action0 mBannerAction;
    /**
     * Passed as the search origin when the user searches by merchant name.
     */
    private Location mCurrentLocation;
    /**
     * In RxJava 1, a subscription added to an unsubscribed CompositeSubscription is unsubscribed
     * at once. That is why onAttachedToWindow builds a new one instead of reusing this one after a
     * detach.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Only the inflation constructor exists. The children are bound later, in onFinishInflate.
     */
    public FavorNotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFavorActionListener(FavorActionListener listener) {
        mActionListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // After this, clicks that still arrive find mActionListener null, so they log and return.
        super.onDetachedFromWindow();

        // Cleanup everything.
        mCompositeSubscription.unsubscribe();
        mActionListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restore the click subscriptions when reattached after a detach.
        if (mCompositeSubscription != null && mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription(
                    mSectionStoreHeader.bindActionButton1(R.drawable.ic_search).subscribe(this::onMerchantNameClick),
                    mSectionStoreHeader.bindActionButton2(R.drawable.ic_phone).subscribe(this::onDialMerchantClick),
                    mSectionStoreAddress.bindTitleClick().subscribe(this::onMerchantAddressClick)
            );
            // Matches bindFavor, which subscribes to banner clicks only when the banner becomes
            // visible. A hidden banner gets no subscription here.
            if (mDetailsBanner.getVisibility() == View.VISIBLE) {
                mCompositeSubscription.add(
                        RxView.clicks(mDetailsBanner)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onBannerClick)
                );
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Initialize the view.
        ButterKnife.bind(this);

        // Find the immediate child section views.
        mSectionStoreHeader = mSectionStoreItems.findViewById(R.id.section_store_header);
        mSectionStoreAddress = mSectionStoreItems.findViewById(R.id.section_store_address);

        // Bind title actions and click listeners.
        mCompositeSubscription = new CompositeSubscription(
                mSectionStoreHeader.bindActionButton1(R.drawable.ic_search).subscribe(this::onMerchantNameClick),
                mSectionStoreHeader.bindActionButton2(R.drawable.ic_phone).subscribe(this::onDialMerchantClick),
                mSectionStoreAddress.bindTitleClick().subscribe(this::onMerchantAddressClick)
        );
    }

    /**
     * A null action, meaning no banner is bound, turns the click into a no-op.
     */
    private void callBannerAction(Action0 action) {
        if (action == null) {
            return;
        }

        action.call();
    }

    private void onMerchantNameClick(Void ignored) {
        if (mActionListener == null) {
            LogHelper.logMessage("Favor action listener not registered with favor notes view");
            return;
        }

        // Notify the host that we need to find the merchant in maps.
        String name = mMerchant != null ? mMerchant.getName() : mFavorViewContext.favor.title;
        // The same string is passed as both the search query and its label.
        mActionListener.searchAddressInMaps(name, name, mCurrentLocation, LocationSearchType.MERCHANT_NAME_QUERY, mFavorViewContext.favor);
    }

    private void onDialMerchantClick(Void v) {
        if (mActionListener == null) {
            LogHelper.logMessage("Favor action listener not registered with favor view");
            return;
        }

        // Only dial phone query if the merchants is set.
        if (mMerchant != null) {
            // The dial button is hidden when there is no merchant, so this guard only covers stray
            // clicks.
            mActionListener.onDialMerchant(mMerchant, mFavorViewContext.favor);
        }
    }

    private void onMerchantAddressClick(Void v) {
        if (mActionListener == null) {
            LogHelper.logMessage("Favor action listener not registered with favor view");
            return;
        }

        // Only search the address if the merchant is set.
        if (mMerchant != null) {
            // Unlike the name search, the origin here is the merchant's own coordinates, not
            // mCurrentLocation.
            mActionListener.searchAddressInMaps(mMerchant.formatFullAddress(), mMerchant.getName(), MerchantCoordinateMapper.INSTANCE.toLocation(mMerchant), LocationSearchType.MERCHANT_ADDRESS, mFavorViewContext.favor);
        }
    }

    private void onBannerClick(Void ignored) {
        callBannerAction(mBannerAction);
    }

    /**
     * A list CollectionUtils reports as empty hides the whole details card.
     */
    private void bindStoreDetails(List<FavorBanner> details) {
        if (CollectionUtils.isEmpty(details)) {
            mStoreDetails.setVisibility(View.GONE);
        } else {
            mStoreDetails.setDranoTro(details);
            mStoreDetails.setVisibility(View.VISIBLE);
        }
    }

    private void bindStoreSection(Favor favor) {
        Merchant merchant = favor.merchant;
        String favorName = favor.title;

        // The search button is hidden for automated orders in both branches. Only the no-merchant
        // branch resets the header and address first. The merchant branch overwrites the fields it
        // sets.
        if (merchant == null) {
            // There's no merchant.
            mSectionStoreHeader.resetToDefault()
                               .setAction1Visible(!favor.isAutomatedOrder)
                               .setAction2Visible(false)
                               .setImageResource(R.drawable.merchant_item_placeholder)
                               .setTitleText(favorName);
            // Clear the address view.
            mSectionStoreAddress.resetToDefault()
                                .setVisibility(View.GONE);
        } else {
            // Grab the merchant data.
            MerchantHours hour = merchant.getHoursFlat();
            // Set the decorations and notify address view.
            mSectionStoreHeader.setAction1Visible(!favor.isAutomatedOrder)
                               .setAction2Visible(true)
                               .setTitleText(favorName)
                               .setImageUrl(merchant.getDisplayIconUrl(),
                                       R.drawable.merchant_item_placeholder,
                                       R.drawable.merchant_item_placeholder);
            // Shows the address with its zip and the flat merchant hours, and makes the address
            // row visible again in case an earlier bind hid it.
            mSectionStoreAddress.setTitleText(merchant.formatAddressZip())
                                .setMerchantHours(hour)
                                .setVisibility(View.VISIBLE);
        }
    }

    private void bindPickupNotes(Favor favor) {
        String notes = favor.notes;

        // If notes is not set, display nothing.
        if (TextUtils.isEmpty(notes)) {
            mPickupNotesView.setVisibility(View.GONE);
        } else {
            // The card title comes from a string resource, and only the body text changes per
            // favor.
            mPickupNotesView.setTitleText(getContext().getString(R.string.common_section_notes_to_runner))
                            .setDetailsText(notes)
                            .setVisibility(View.VISIBLE);
        }
    }

    private void bindStoreNotes(Favor favor) {
        // A missing merchant gives null notes, which hides the store notes card just as empty
        // notes do.
        final String notes = favor.merchant == null ? null : favor.merchant.getNotes();

        // If notes is not set, display nothing.
        if (TextUtils.isEmpty(notes)) {
            mStoreNotes.setVisibility(View.GONE);
        } else {
            mStoreNotes.setTitleText(getContext().getString(R.string.common_heading_store_notes))
                       .setDetailsText(notes)
                       .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call this after inflation and after setFavorActionListener, because the banner action is
     * built from the listener that is current at this call. Rebinding replaces the merchant,
     * location and banner action used by later clicks.
     */
    public void bindFavor(FavorViewContext favor, List<FavorBanner> details, Location lastKnownLocation) {
        mFavorViewContext = favor;
        mCurrentLocation = lastKnownLocation;

        Favor f = favor.favor;

        // Grab the merchant object.
        mMerchant = f.merchant;

        // Get the banner resource.
        Banner bannerResId = favor.favorBannerResId();

        // With no banner, any earlier banner click subscription stays in the composite. It then
        // calls a null action, so clicks do nothing.
        if (bannerResId == null) {
            mBannerAction = null;
            if (mDetailsBanner.getVisibility() == View.VISIBLE) {
                mDetailsBanner.setVisibility(View.GONE);
            }
        } else {
            // This receives mActionListener as it is now. A listener set later reaches the banner
            // only after another bindFavor.
            mBannerAction = favor.favorBannerClickedAction(mActionListener);

            // The click subscription is added only when the banner goes from GONE to shown. While
            // it stays visible, rebinding only swaps the banner image and mBannerAction, which
            // onBannerClick reads on each click.
            mDetailsBanner.setBanner(bannerResId);
            if (mDetailsBanner.getVisibility() == View.GONE) {
                mCompositeSubscription.add(
                        RxView.clicks(mDetailsBanner)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onBannerClick)
                );
            }

            mDetailsBanner.setVisibility(View.VISIBLE);
        }

        // Bind the section views.
        bindStoreSection(f);
        bindPickupNotes(f);
        bindStoreNotes(f);
        bindStoreDetails(details);
    }
}
