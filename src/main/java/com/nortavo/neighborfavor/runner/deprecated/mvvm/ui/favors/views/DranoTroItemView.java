/*
 * Shows one banner entry as an icon, a title and a description, inflating its layout into itself
 * and binding the three children by their framework ids. setDetails fills all three from a
 * FavorBanner. Each setter returns the view, so calls can be chained. The icon loads through
 * Picasso, and any pending load is cancelled when the view leaves the window.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorBanner;
import com.squareup.picasso.Picasso;

public class DranoTroItemView extends ConstraintLayout {
    @BindView(android.R.id.icon) ImageView mIconView;
    @BindView(android.R.id.text1) TextView mTitleText;
    @BindView(android.R.id.text2) TextView mDetailsText;

    public DranoTroItemView(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        // Initialize the view.
        inflate(context, R.layout.favor_details_item_view, this);
        // The bind must come after inflate, because the bound fields are looked up among the
        // children that inflate has just added.
        ButterKnife.bind(this);
    }

    /**
     * Makes a chained call to the three setters. A null banner throws a NullPointerException on
     * the first getter.
     */
    public DranoTroItemView setDetails(FavorBanner dranoTro) {
        return setIconUrl(dranoTro.getIconUrl())
                        .setTitleText(dranoTro.getTitle())
                        .setDetailsText(dranoTro.getDescription());
    }

    public DranoTroItemView setDetailsText(String detailsText) {
        // TextUtils.isEmpty is true for null or zero length. GONE also removes the text view from
        // the layout, so it takes no space.
        if (TextUtils.isEmpty(detailsText)) {
            mDetailsText.setVisibility(View.GONE);
        } else {
            mDetailsText.setText(detailsText);
            mDetailsText.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public DranoTroItemView setIconUrl(String iconUrl) {
        Context context = getContext();

        if (TextUtils.isEmpty(iconUrl)) {
            // Cancelling stops a load still in flight from an earlier URL from landing in this
            // view later.
            Picasso.get().cancelRequest(mIconView);
        } else {
            // fit() waits until the view is measured and sizes the image to its bounds.
            // centerInside scales it to fit without cropping.
            Picasso.get()
                    .load(iconUrl)
                    .fit()
                    .centerInside()
                    .into(mIconView);
        }

        return this;
    }

    public DranoTroItemView setTitleText(String titleText) {
        if (TextUtils.isEmpty(titleText)) {
            mTitleText.setVisibility(View.GONE);
        } else {
            mTitleText.setText(titleText);
            mTitleText.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * A request still pending at detach is cancelled, so Picasso does not deliver into a view that
     * is off screen.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cleanup everything.
        Picasso.get().cancelRequest(mIconView);
    }
}
