/*
 * A ConstraintLayout that shows one price line, with the whole layout acting as a single clickable
 * area exposed as an Observable. ButterKnife fills the price TextView in onFinishInflate, and both
 * setPriceText and resetToDefault write to it, so they need inflation to have finished. Setters
 * return this for chaining.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.nortavo.neighborfavor.runner.R;

import rx.Observable;

public class RunningPricePreviewView extends ConstraintLayout {

    // Fields //////////////////////////////////////////////////////////////////////////////////////
    @BindView(R.id.price_pay_total) TextView mPriceTextView;

    // Constructor /////////////////////////////////////////////////////////////////////////////////
    public RunningPricePreviewView(Context context) {
        super(context);
    }

    public RunningPricePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunningPricePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Lifecycle Methods ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    // Public Methods //////////////////////////////////////////////////////////////////////////////
    public Observable<Void> bindClick() {
        // Listens for clicks on the whole layout, not only on the price text.
        return RxView.clicks(this);
    }

    public RunningPricePreviewView resetToDefault() {
        // An empty string blanks the price but leaves the line visible, unlike the hide-on-empty
        // behavior in RunningAddressView.
        return setPriceText("");
    }

    public RunningPricePreviewView setPriceText(String priceText) {
        mPriceTextView.setText(priceText);
        return this;
    }

}
