/*
 * A section header with a rounded image, a title and two optional action icons, set up through
 * chainable setters that return the same view. After inflation it binds its child views and resets
 * to a default grocery image with an empty title. bindActionButton1 and bindActionButton2 turn the
 * icons into click streams, and visibility is controlled separately.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortavo.neighborfavor.runner.R;
import com.squareup.picasso.Picasso;

import rx.Observable;

public class RunningSectionHeaderView extends ConstraintLayout {

    // Fields //////////////////////////////////////////////////////////////////////////////////////
    @BindView(R.id.section_header_image) RoundedImageView mImageView;
    @BindView(R.id.section_header_title) TextView mTitleTextView;
    @BindView(R.id.section_header_action_icon_1) ImageView mActionBtn1;
    @BindView(R.id.section_header_action_icon_2) ImageView mActionBtn2;

    // Constructor /////////////////////////////////////////////////////////////////////////////////
    public RunningSectionHeaderView(Context context) {
        super(context);
    }

    public RunningSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunningSectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Lifecycle ///////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before resetToDefault, which writes into the bound views.
        ButterKnife.bind(this);
        resetToDefault();
    }

    // Public Methods //////////////////////////////////////////////////////////////////////////////

    public RunningSectionHeaderView setTitleText(String text) {
        mTitleTextView.setText(text);
        return this;
    }

    public RunningSectionHeaderView setImageResource(int imageResId) {
        mImageView.setImageResource(imageResId);
        return this;
    }

    /**
     * Picasso shows placeholderDrawable while the image loads and errorDrawable if the load fails.
     * fit() waits for the view's size, and centerCrop fills the view and crops the overflow. This
     * method returns before the image arrives.
     */
    public RunningSectionHeaderView setImageUrl(String imageUrl, int errorDrawable, int placeholderDrawable) {
        Picasso.get()
                .load(imageUrl)
                .placeholder(placeholderDrawable)
                .error(errorDrawable)
                .fit()
                .centerCrop()
                .into(mImageView);
        return this;
    }

    public RunningSectionHeaderView setAction1Visible(boolean visible) {
        // GONE is used rather than INVISIBLE, so a hidden icon takes no space in the constraint
        // layout.
        mActionBtn1.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RunningSectionHeaderView setAction2Visible(boolean visible) {
        mActionBtn2.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Sets the icon and returns its clicks as an Observable but leaves visibility unchanged, so a
     * hidden icon also needs setAction1Visible(true). The subscriber must unsubscribe to release
     * the view.
     */
    public Observable<Void> bindActionButton1(@DrawableRes int iconRes) {
        mActionBtn1.setImageResource(iconRes);
        return RxView.clicks(mActionBtn1);
    }

    public Observable<Void> bindActionButton2(@DrawableRes int iconRes) {
        mActionBtn2.setImageResource(iconRes);
        return RxView.clicks(mActionBtn2);
    }

    /**
     * Restores the default image and clears the title. The action icons and their visibility stay
     * as they are.
     */
    public RunningSectionHeaderView resetToDefault() {
        return setImageResource(R.drawable.ic_default_grocery)
                .setTitleText("");
    }
}
