/*
 * Shows a card with a title and a details text, inflated from text_fieldset_cardview into this
 * ConstraintLayout. Its chained setters hide their TextView for null or empty text and return
 * this. Web URLs in the details text become clickable links.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.views;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;

public class TextFieldsetCardView extends ConstraintLayout {
    @BindView(R.id.text_title) TextView mTitleText;
    @BindView(R.id.text_details) TextView mDetailsText;

    public TextFieldsetCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        // Initialize the view.
        inflate(context, R.layout.text_fieldset_cardview, this);
        // Binding follows inflate because the title and details views come from that layout.
        ButterKnife.bind(this);
    }

    public TextFieldsetCardView setDetailsText(String detailsText) {
        if (TextUtils.isEmpty(detailsText)) {
            mDetailsText.setVisibility(View.GONE);
        } else {
            mDetailsText.setText(detailsText);
            // Linkify scans the text already set, so it has to follow setText.
            Linkify.addLinks(mDetailsText, Linkify.WEB_URLS);
            mDetailsText.setLinksClickable(true);
            mDetailsText.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public TextFieldsetCardView setTitleText(String titleText) {
        if (TextUtils.isEmpty(titleText)) {
            mTitleText.setVisibility(View.GONE);
        } else {
            mTitleText.setText(titleText);
            mTitleText.setVisibility(View.VISIBLE);
        }

        return this;
    }
}
