/*
 * Builds and shows a modal dialog with an optional title, at most one banner or icon image, an
 * optional description and a row or column of action buttons. Builder collects settings, and its
 * image setters clear conflicting image sources so the last one set decides what appears. build()
 * passes every value to the constructor, which only stores them and works out whether a banner or
 * an icon is present. All view work happens in onCreate: the layout is set, the matching image and
 * button ViewStubs are inflated, and then text, images and buttons are filled in. Clicking a
 * button runs its action, if it has one, and then dismisses the dialog.
 */
package com.nortavo.neighborfavor.runner.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.utils.commons.utils.ArrayUtils;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Popup dialog with flexible actions
 */
public class ActionDialog extends Dialog {
    /**
     * Collects dialog settings through chained setters. build() can be called more than once, and
     * each call passes the current values, including the same action list object, to a new dialog.
     */
    public static class Builder {
        private final Context mContext;

        /**
         * Buttons appear in the order they were added. setActions swaps in the caller's list, so
         * later addAction calls append to that caller-owned list.
         */
        private List<ActionButton> mActionList = new ArrayList<>();
        private String mDescriptionText = null;
        /**
         * True lays the buttons out in a row aligned to the end. False stacks them full width in a
         * column.
         */
        private boolean mHorizontalActions = true;

        /**
         * INVALID_RES_ID means no drawable resource is set. Each image source pairs a resource id
         * with a Uri.
         */
        private int mIconDrawableId = INVALID_RES_ID;
        private Uri mIconImageUrl = null;

        private int mBannerDrawableId = INVALID_RES_ID;
        private Uri mBannerImageUrl = null;
        /**
         * Used as both the placeholder and the error image while the banner URL loads. It is
         * ignored when it equals INVALID_RES_ID.
         */
        private int mBannerFallbackDrawableId = INVALID_RES_ID;

        /**
         * When true, onCreate stretches the window to the screen width, less a side margin.
         */
        private boolean mUseFullWidth = true;

        /**
         * Stays null when the one-argument constructor is used, and the dialog then hides its
         * title view.
         */
        private String mTitleText;

        /**
         * When true, the dialog is created non-cancelable, so neither the back key nor an outside
         * tap dismisses it.
         */
        private boolean blocking =
            // default behavior of the dialog
            false;

        /**
         * Constructs a dialog builder with a mandatory title.
         *
         * @param context The context of current activity
         * @param contentTitle The title of the dialog.
         */
        public Builder(
            @NonNull final Context context,
            @NonNull final String contentTitle) {
            // Fails fast on a null context or an empty title before any field is assigned.
            Preconditions.checkNotNull(context);
            Preconditions.checkArgument(
                !TextUtils.isEmpty(contentTitle),
                "Dialog title must be provided");

            mContext = context;
            mTitleText = contentTitle;
        }

        /**
         * Title-less variant: mTitleText stays null.
         */
        public Builder(@NonNull final Context context) {
            Preconditions.checkNotNull(context);

            mContext = context;
        }

        /**
         * The clear helpers each reset one image source, so the last public setter called wins.
         */
        private Builder clearBannerDrawable() {
            mBannerDrawableId = INVALID_RES_ID;
            return this;
        }

        private Builder clearBannerImage() {
            mBannerImageUrl = null;
            mBannerFallbackDrawableId = INVALID_RES_ID;
            return this;
        }

        private Builder clearIconDrawable() {
            mIconDrawableId = INVALID_RES_ID;
            return this;
        }

        /**
         * Only creates the dialog object. Its views are built later, in onCreate, when it is first
         * shown.
         */
        public ActionDialog build() {
            return new ActionDialog(
                mContext,
                mTitleText,
                mIconDrawableId,
                mIconImageUrl,
                mBannerDrawableId,
                mBannerImageUrl,
                mBannerFallbackDrawableId,
                mDescriptionText,
                mUseFullWidth,
                mActionList,
                mHorizontalActions,
                blocking
            );
        }

        public Builder setHorizontalActions(boolean horizontalActions) {
            mHorizontalActions = horizontalActions;
            return this;
        }

        /**
         * Returns void, so it cannot be chained and must be called as a separate statement.
         */
        public void setBlocking(boolean blocking) {
            this.blocking = blocking;
        }

        public Builder addAction(final ActionButton button) {
            mActionList.add(button);
            return this;
        }

        /**
         * Stores the given list by reference rather than copying it, which drops any buttons added
         * earlier with addAction.
         */
        public Builder setActions(final List<ActionButton> list) {
            mActionList.size();
            mActionList = list;
            return this;
        }

        public Builder setBannerImage(@NonNull final Uri uri) {
            return setBannerImageWithFallback(uri, INVALID_RES_ID);
        }

        /**
         * A banner URL clears the icon drawable and any banner drawable. An icon URL set earlier
         * is kept but never shown, because onCreate prefers the banner.
         */
        public Builder setBannerImageWithFallback(
            @NonNull final Uri uri,
            final int fallbackDrawableId) {
            Preconditions.checkNotNull(uri);

            mBannerImageUrl = uri;
            mBannerFallbackDrawableId = fallbackDrawableId;
            return clearIconDrawable().clearBannerDrawable();
        }

        /**
         * Resolves the string right away with the builder's context, so an unknown id makes
         * getString throw here rather than when the dialog is shown.
         */
        public Builder setDescriptionRes(final int rId) {
            mDescriptionText = mContext.getString(rId);
            return this;
        }

        public Builder setDescription(final String text) {
            mDescriptionText = text;
            return this;
        }

        /**
         * Removes both banner sources so the icon is actually displayed.
         */
        public Builder setIconDrawable(final int drawableId) {
            mIconDrawableId = drawableId;
            return clearBannerImage().clearBannerDrawable();
        }

        /**
         * Clears only the banner URL and its fallback. If an icon drawable is also set, the URL
         * still wins, because loadImages checks the URL first.
         */
        public Builder setIconImage(final Uri uri) {
            mIconImageUrl = uri;
            return clearBannerImage();
        }
    }

    /**
     * Holds one dialog button: its label, colour and background resources, vertical margin and
     * click action.
     */
    public static class ActionButton {
        private int mButtonDrawable;
        private Action1<Void> mAction;
        private String mTitle;
        private int mTitleId;
        private Object[] mTitleArgs = null;
        private int mVerticalDpPaddingButtons;
        private int mTitleFontColor;

        /**
         * titleFontColor and buttonDrawable are resource ids that addActionButtons resolves.
         * verticalDpPaddingButtons is passed unchanged to setMargins as the top and bottom margin.
         */
        public ActionButton(
            String titleString, Action1<Void> action, int titleFontColor, int buttonDrawable,
            int verticalDpPaddingButtons) {
            mTitle = titleString;
            mAction = action;
            mTitleFontColor = titleFontColor;
            mButtonDrawable = buttonDrawable;
            mVerticalDpPaddingButtons = verticalDpPaddingButtons;
        }

        public Action1<Void> getAction() {
            return mAction;
        }

        public int getButtonDrawable() {
            return mButtonDrawable;
        }

        public String getTitle() {
            return mTitle;
        }

        public Object[] getTitleArgs() {
            return mTitleArgs;
        }

        public int getTitleFontColor() {
            return mTitleFontColor;
        }

        public int getTitleId() {
            return mTitleId;
        }

        public int getVerticalDpPaddingButtons() {
            return mVerticalDpPaddingButtons;
        }

    }

    /**
     * Marks that no drawable resource is set, in both the builder and the dialog.
     */
    private static final int INVALID_RES_ID = -1;
    private static final String TAG = "ActionDialog";
    private final String mTitleText;
    private final boolean mHorizontalActions;
    private final boolean mBlocking;
    @Nullable
    private final List<ActionButton> mActionList;
    private final boolean mUseFullWidth;
    private final String mDescriptionText;
    @Nullable
    private final Uri mBannerImageUrl;
    private final int mBannerDrawableId;
    private final int mBannerFallbackResId;
    @DrawableRes
    private final int mIconDrawableId;
    @Nullable
    private final Uri mIconUrl;
    /**
     * initViews fills these in during onCreate. mImageView stays null when there is no image, and
     * mButtonViewGroup stays null when there are no actions.
     */
    private TextView mTitleTextView = null;
    private ImageView mImageView = null;
    private TextView mDescriptionTextView = null;
    private LinearLayout mButtonViewGroup = null;
    /**
     * Worked out once in the constructor. Wherever both flags are read, the banner takes
     * precedence over the icon.
     */
    private final boolean mHasBannerImage;
    private final boolean mHasIconImage;

    public ActionDialog(
        @NonNull Context context,
        @Nullable String titleText,
        @DrawableRes int iconDrawableId,
        @Nullable Uri iconUrl,
        int bannerDrawableId,
        @Nullable Uri bannerImageUrl,
        int bannerFallbackResId,
        @Nullable String descriptionText,
        boolean useFullWidth,
        @Nullable List<ActionButton> actionList,
        boolean horizontalActions,
        boolean blocking) {
        // Applies the ActionDialogTheme style to the dialog window.
        super(context, R.style.ActionDialogTheme);

        Preconditions.checkNotNull(context);
        // Rejects a dialog given both a banner URL and a banner drawable, because only one can
        // fill the image view.
        Preconditions.checkArgument(
            bannerImageUrl == null || bannerDrawableId == INVALID_RES_ID,
            "Cannot have both banner URL and drawable"
        );

        mTitleText = titleText;
        mIconDrawableId = iconDrawableId;
        mBannerDrawableId = bannerDrawableId;
        mBannerImageUrl = bannerImageUrl;
        mBannerFallbackResId = bannerFallbackResId;
        mDescriptionText = descriptionText;
        mUseFullWidth = useFullWidth;
        mActionList = actionList;
        mHorizontalActions = horizontalActions;
        mIconUrl = iconUrl;

        // Example: a null banner URL with banner drawable -1 gives false, so initViews and
        // loadImages fall through to the icon branch.
        mHasBannerImage = mBannerImageUrl != null || mBannerDrawableId != INVALID_RES_ID;
        mHasIconImage = mIconDrawableId != INVALID_RES_ID || mIconUrl != null;
        mBlocking = blocking;
    }

    /**
     * Inflates one TextView per action into the group initViews created, so it must run after
     * initViews. It returns early when there are no actions, the same case in which initViews
     * leaves mButtonViewGroup null.
     */
    private void addActionButtons() {
        if (CollectionUtils.isEmpty(mActionList)) {
            return;
        }

        Context context = getContext();
        Resources res = context.getResources();

        // In a row, buttons wrap their text, get side margins and sit at the end. In a column,
        // they fill the width with no side margin and are centred.
        int buttonWidth = mHorizontalActions ? ViewGroup.LayoutParams.WRAP_CONTENT :
            ViewGroup.LayoutParams.MATCH_PARENT;
        int buttonHeight = (int) res.getDimension(R.dimen.action_dialog_button_height);
        int margin = mHorizontalActions ? (int) res.getDimension(R.dimen.action_dialog_button_margin) : 0;
        int gravityAlign = mHorizontalActions ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        for (ActionButton item : mActionList) {
            // With attachToRoot false, the view only takes the parent's layout params type. The
            // addView call below attaches it.
            TextView actionButtonView = (TextView) getLayoutInflater().inflate(
                R.layout.action_dialog_button,
                mButtonViewGroup,
                false);

            // setMargins reads this value in pixels.
            int verticalMargin = item.getVerticalDpPaddingButtons();
            // ready up layout params
            LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
            layoutParams.setMargins(margin, verticalMargin, margin, verticalMargin);
            layoutParams.gravity = gravityAlign;
            actionButtonView.setLayoutParams(layoutParams);
            actionButtonView.setGravity(Gravity.CENTER);


            // get text
            int titleResId = item.getTitleId();
            Object[] titleArgs = item.getTitleArgs();
            String text = item.getTitle();

            // An explicit title string wins. Otherwise the string resource from getTitleId is
            // used, formatted with the title arguments when there are any.
            if (text == null) {
                if (ArrayUtils.isEmpty(titleArgs)) {
                    text = context.getString(titleResId);
                } else {
                    text = context.getString(titleResId, titleArgs);
                }
            }

            actionButtonView.setText(text);
            // Labels are shown in capitals, whatever the case of the source text.
            actionButtonView.setAllCaps(true);

            // set color
            int fontColorId = item.getTitleFontColor();
            // getTitleFontColor holds a colour resource id, not a colour value, and ContextCompat
            // turns it into an ARGB int.
            int colorValue = ContextCompat.getColor(context, fontColorId);
            Drawable background = ContextCompat.getDrawable(context, item.getButtonDrawable());

            actionButtonView.setTextColor(colorValue);
            // Keeps the background from the button layout when the resource gives no drawable.
            if (background != null) {
                actionButtonView.setBackground(background);
            }

            // set action
            final Action1<Void> action = item.getAction();
            // Each lambda captures its own action, so each button runs only its own action.
            actionButtonView.setOnClickListener(v -> onActionClicked(action, v));
            mButtonViewGroup.addView(actionButtonView);
        }

        // Update layout by ourselves.
        mButtonViewGroup.requestLayout();
    }

    /**
     * Fills mImageView, which initViews inflated using the same flags, so it must run after
     * initViews. The banner is checked before the icon. Within each, a URL is loaded
     * asynchronously by Picasso, and otherwise the drawable resource is set directly.
     */
    private void loadImages() {
        getContext();
        if (mHasBannerImage) {
            if (mBannerImageUrl != null) {
                RequestCreator requestCreator = Picasso
                    .get()
                    .load(mBannerImageUrl);

                // set fallback
                if (mBannerFallbackResId != INVALID_RES_ID) {
                    // One fallback serves as the placeholder during the download and as the image
                    // shown if the download fails.
                    requestCreator
                        .placeholder(mBannerFallbackResId)
                        .error(mBannerFallbackResId);
                }

                // load into target
                requestCreator.into(mImageView);
            } else {
                mImageView.setImageResource(mBannerDrawableId);
            }
        } else if (mHasIconImage) {
            if (mIconUrl != null) {
                Picasso
                    .get()
                    .load(mIconUrl)
                    .into(mImageView);
            } else {
                mImageView.setImageResource(mIconDrawableId);
            }
        }
    }

    /**
     * Sets the content view and inflates at most one image stub and one button stub. A ViewStub
     * can be inflated only once, so this runs once, from onCreate.
     */
    private void initViews() {
        // try inflating view
        setContentView(R.layout.action_dialog);

        mTitleTextView = findViewById(R.id.action_dialog_title);
        mDescriptionTextView = findViewById(R.id.action_dialog_description);

        // inflate image layout
        if (mHasBannerImage) {
            mImageView = (ImageView) ((ViewStub) findViewById(R.id.action_dialog_image_viewstub)).inflate();
        } else if (mHasIconImage) {
            mImageView = (ImageView) ((ViewStub) findViewById(R.id.action_dialog_icon_viewstub)).inflate();
        }

        // inflate button group view
        if (!CollectionUtils.isEmpty(mActionList)) {
            // The stub chosen here sets the orientation. addActionButtons reads the same
            // mHorizontalActions to build matching layout params.
            int layoutId = mHorizontalActions ?
                R.id.row_content_group_viewstub :
                R.id.column_content_group_viewstub;
            mButtonViewGroup = (LinearLayout) ((ViewStub) findViewById(layoutId)).inflate();
        }
    }

    /**
     * The action gets null for its Void argument and runs before dismiss. If it throws, the dialog
     * is not dismissed.
     */
    private void onActionClicked(@Nullable Action1<Void> action, View v) {
        if (action == null) {
            // just dismiss the dialog
            dismiss();
        } else {
            // execute the action
            action.call(null);

            // and dismiss the dialog
            dismiss();
        }
    }

    /**
     * Copies the current window attributes so only the width, height and margin change.
     * horizontalMargin is a fraction of the screen width, so the pixel dimension is divided by the
     * width in pixels. Example: 48 px on a 1080 px wide screen gives about 0.044.
     */
    private void applyFullWidth() {
        // copy layout params and take full width
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();

        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin =
            getContext().getResources().getDimension(R.dimen.action_dialog_horizontal_margin)
                / getContext().getResources().getDisplayMetrics().widthPixels;

        // apply
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // Must come before setContentView in initViews. Requesting a window feature after the
        // content is set throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // initialize views
        initViews();

        // make the dialog full width
        if (mUseFullWidth) {
            applyFullWidth();
        }

        // apply our values
        if (mTitleText != null && !TextUtils.isEmpty(mTitleText)) {
            mTitleTextView.setText(mTitleText);
        } else {
            // A null or empty title collapses the view with GONE, so it takes no space.
            mTitleTextView.setVisibility(View.GONE);
        }
        // Runs after initViews so the image view, if any, already exists.
        loadImages();
        // When a description is present it is made VISIBLE explicitly, whatever the layout's
        // default.
        if (TextUtils.isEmpty(mDescriptionText)) {
            mDescriptionTextView.setVisibility(View.GONE);
        } else {
            mDescriptionTextView.setText(mDescriptionText);
            mDescriptionTextView.setVisibility(View.VISIBLE);
        }

        // inflate actions
        addActionButtons();

        // blocking state
        setCancelable(!mBlocking);
    }
}
