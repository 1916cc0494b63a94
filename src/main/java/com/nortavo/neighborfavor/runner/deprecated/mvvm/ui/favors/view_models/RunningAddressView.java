/*
 * A RelativeLayout with a title line and a detail line that callers fill in one of several modes:
 * a plain address, today's merchant opening hours, or pickup notes. Each mode restyles the same
 * detail TextView (lines, text appearance, drawables, visibility), because the view is reused and
 * otherwise keeps settings from the previous mode. Setters return this so calls chain, and click
 * streams for both lines are exposed as RxJava Observables. ButterKnife fills both TextViews in
 * onFinishInflate, so the setters work only after inflation.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.MerchantHours;
import com.nortavo.neighborfavor.runner.data.favor.api.model.OpenPeriod;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.utils.DayTimeParser;
import com.nortavo.neighborfavor.runner.utils.OpeningHoursFormatter;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.List;

import rx.Observable;

public class RunningAddressView extends RelativeLayout {

    // Fields //////////////////////////////////////////////////////////////////////////////////////
    @BindView(R.id.runner_address_title) TextView mTitleTextView;
    @BindView(R.id.runner_address_detail) TextView mDetailTextView;
    /**
     * Filters and formats OpenPeriod entries for setMerchantHours; each constructor builds it from
     * the view's context.
     */
    private final OpeningHoursFormatter merchantOpenPeriodUtils;

    // Constructor /////////////////////////////////////////////////////////////////////////////////
    public RunningAddressView(Context context) {
        super(context);
        merchantOpenPeriodUtils = new OpeningHoursFormatter(getContext(), new DayTimeParser());
    }

    public RunningAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        merchantOpenPeriodUtils = new OpeningHoursFormatter(getContext(), new DayTimeParser());
    }

    public RunningAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        merchantOpenPeriodUtils = new OpeningHoursFormatter(getContext(), new DayTimeParser());
    }

    // Lifecycle Methods ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills mTitleTextView and mDetailTextView, which every setter below dereferences.
        ButterKnife.bind(this);
    }

    // Public Methods //////////////////////////////////////////////////////////////////////////////
    public Observable<Void> bindDetailClick() {
        // RxView.clicks installs a click listener on the detail view when the stream is
        // subscribed.
        return RxView.clicks(mDetailTextView);
    }

    public Observable<Void> bindTitleClick() {
        return RxView.clicks(mTitleTextView);
    }

    public RunningAddressView setTitleText(String titleText) {
        // Default styling is semi-bold text in black.
        return setTitleText(titleText, R.style.MainSemiBoldText, R.color.black);
    }

    public RunningAddressView setTitleText(String text, int appearanceRes, int textColorRes) {
        // One color state list drives both the text color and the compound drawable tint, so any
        // icon on the title matches the text.
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), textColorRes));

        mTitleTextView.setText(text);
        // The appearance is applied before the color, because a text appearance can carry its own
        // color and would otherwise override textColorRes.
        mTitleTextView.setTextAppearance(appearanceRes);
        mTitleTextView.setTextColor(colorStateList);
        TextViewCompat.setCompoundDrawableTintList(mTitleTextView, colorStateList);

        return this;
    }

    public RunningAddressView setDetailText(String detailText) {
        // Null or empty text hides the line with GONE, so it takes no space instead of leaving a
        // blank row.
        if (TextUtils.isEmpty(detailText)) {
            mDetailTextView.setVisibility(GONE);
        } else {
            Context context = getContext();

            mDetailTextView.setMinLines(1);
            // The style is applied first and the size and color after it, so the explicit size and
            // color win over the style's values.
            TextViewCompat.setTextAppearance(mDetailTextView, R.style.MainSemiBoldText);
            mDetailTextView.setMaxLines(Integer.MAX_VALUE);
            // The size is read in pixels from a padding dimension, which is reused here as the
            // text size.
            mDetailTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(R.dimen.default_layout_padding));
            mDetailTextView.setTextColor(ContextCompat.getColor(context, R.color.black87));
            // Clears any icon left on the detail line by setMerchantHours or setPickupNotes.
            mDetailTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mDetailTextView.setText(detailText);
            mDetailTextView.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * The title shows the confidential string in bold with a muted color, the empty detail text
     * hides the detail line, and title clicks are turned off until resetToDefault turns them back
     * on.
     */
    public void hideAddressUntilAfterInStoreAudit() {
        setTitleText(getContext().getString(R.string.address_confidential), R.style.MainBoldText, R.color.black54);
        setDetailText("");
        mTitleTextView.setClickable(false);
    }

    // Clearing Methods ///////////////////////////////////////////////////////////////////////////
    public RunningAddressView resetToDefault() {
        // Re-enables title clicks that hideAddressUntilAfterInStoreAudit may have switched off;
        // the empty strings then clear the title and hide the detail line.
        mTitleTextView.setClickable(true);
        return setTitleText("").setDetailText("");
    }

    // Public Methods for Items Section View ///////////////////////////////////////////////////////
    public RunningAddressView setMerchantHours(MerchantHours hours) {
        Context context = getContext();
        // No hours object, or one without open periods, hides the detail line.
        if (hours == null || CollectionUtils.isEmpty(hours.getOpenPeriods())) {
            mDetailTextView.setVisibility(GONE);
        } else {
            // The current day comes from the device clock in its default time zone.
            final DayOfWeek today = LocalDateTime.now().getDayOfWeek();
            final List<OpenPeriod> openPeriods = hours.getOpenPeriods();
            final List<OpenPeriod> todayOpenPeriods = merchantOpenPeriodUtils.filterOpenOn(openPeriods, today);
            String hoursOpenToday;
            // If no period falls on today, the line shows the closed status.
            if (todayOpenPeriods.isEmpty()) {
                hoursOpenToday = context.getString(R.string.status_closed);
            } else {
                StringBuilder builder = new StringBuilder(32);
                // Fallback for a period that the formatter renders as empty.
                String defaultPeriodDisplay = context.getString(R.string.status_open);
                for (OpenPeriod p : todayOpenPeriods) {
                    String periodDisplay = merchantOpenPeriodUtils.formatHours(p);
                    if (TextUtils.isEmpty(periodDisplay)) {
                        periodDisplay = defaultPeriodDisplay;
                    }
                    // Example: periods formatting to A and B build "A, B, ", and the trim below
                    // leaves "A, B". Because todayOpenPeriods is not empty, at least one ", " was
                    // appended, so there are always two characters to remove.
                    builder.append(periodDisplay).append(", ");
                }
                builder.setLength(builder.length() - 2); // Trim the last comma+space
                hoursOpenToday = builder.toString();
            }
            mDetailTextView.setMinLines(1);
            TextViewCompat.setTextAppearance(mDetailTextView, R.style.MainMediumText);
            mDetailTextView.setMaxLines(Integer.MAX_VALUE);
            // Today's hours are substituted into a string template.
            mDetailTextView.setText(context.getString(R.string.opening_hours_detail_template, hoursOpenToday));
            // Clock icon on the left, spaced from the text by a padding dimension.
            mDetailTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_small, 0, 0, 0);
            mDetailTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.default_layout_padding_minus));
            mDetailTextView.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Empty notes show a one-line placeholder with an edit icon on the left; non-empty notes get
     * exactly two lines with a comment icon on the right. Both branches set the line VISIBLE,
     * undoing any GONE left by setDetailText or setMerchantHours.
     */
    public RunningAddressView setPickupNotes(String pickUpNotesOrEmpty) {
        Context context = getContext();
        if (TextUtils.isEmpty(pickUpNotesOrEmpty)) {
            // setLines fixes the height at one line, overriding the min and max lines set by the
            // other modes.
            mDetailTextView.setLines(1);
            TextViewCompat.setTextAppearance(mDetailTextView, R.style.MainSemiBoldText);
            mDetailTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_text_small, 0, 0, 0);
            mDetailTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.default_layout_padding_minus));
            mDetailTextView.setText(R.string.recipient_has_no_details);
            mDetailTextView.setVisibility(VISIBLE);
        } else {
            // Fixed at two lines, so longer notes do not make the view taller.
            mDetailTextView.setLines(2);
            TextViewCompat.setTextAppearance(mDetailTextView, R.style.MainMediumText);
            mDetailTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_comment_small, 0);
            mDetailTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.default_layout_padding_small));
            mDetailTextView.setText(pickUpNotesOrEmpty);
            mDetailTextView.setVisibility(VISIBLE);
        }
        return this;
    }

}
