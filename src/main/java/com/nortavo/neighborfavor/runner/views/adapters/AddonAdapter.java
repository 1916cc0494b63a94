/*
 * Shows Favor items as single-choice rows, each with a radio button, a label and a chat icon. The
 * label joins the customer's forename with the favor title, or with the merchant name when there
 * is no title. The adapter keeps one selected index, and tapping a row or its radio button moves
 * it and rebinds every row, so only that row is checked and coloured as selected. Tapping the chat
 * icon passes that row's Favor to the registered AddonCallbacks, which by default is a stub that
 * only logs. getSelectedItem reads the current selection back for the host.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class AddonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface AddonCallbacks {
        void onAddonChosen(Favor favor);
    }

    /**
     * The adapter's own list: setData refills it rather than keeping the caller's list.
     */
    ArrayList<Favor> mData = new ArrayList<>();
    Context mContext;
    /**
     * Starts as the logging stub, so it is not null before a host registers. resetCallbacks swaps
     * the stub back in.
     */
    AddonCallbacks mAddonCallbacks = new StubAddonCallbacks();
    /**
     * Index into mData of the checked row, starting at the first row.
     */
    private int mSelected = 0;

    public AddonAdapter(Context context) {
        mContext = context;
    }

    private View.OnClickListener createClickListener(RadioButton button, int position) {
        return view -> selectPosition(position, view);
    }

    /**
     * Selecting the row that is already selected does nothing. Otherwise the whole list is
     * rebound, because both the old and the new row change. Changing the selection does not notify
     * mAddonCallbacks.
     */
    private void selectPosition(int position, View view) {
        if (mSelected != position) {
            mSelected = position;
            notifyDataSetChanged();
        }
    }

    public void setCallbacks(AddonCallbacks addonCallbacks) {
        this.mAddonCallbacks = addonCallbacks;
    }

    public void resetCallbacks() {
        this.mAddonCallbacks = new StubAddonCallbacks();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Throws IndexOutOfBoundsException when mData is empty, since mSelected is then 0.
     */
    public Favor getSelectedItem() {
        return mData.get(mSelected);
    }

    /**
     * Has the same effect as setCallbacks.
     */
    public void setAddonCallbacks(AddonCallbacks callbacks) {
        this.mAddonCallbacks = callbacks;
    }

    /**
     * Contents are copied into the adapter's own list. The selected index is kept as it was, or
     * goes back to the first row when it falls outside the new list.
     */
    public void setData(final List<Favor> jobs) {
        mData.clear();
        mData.addAll(jobs);
        // Example: selection 3 with a new list of two items resets to 0, while selection 1 stays
        // at 1.
        if (mSelected >= mData.size()) {
            mSelected = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on every bind, because recycled holders move to new positions.
        final Favor favor = mData.get(position);
        ((FavorItemHolder) holder).bindItem(favor, position);

        holder.itemView.setOnClickListener(createClickListener(
            ((FavorItemHolder) holder).mRadioButton, position));

        ((FavorItemHolder) holder).mRadioButton
            .setOnClickListener(createClickListener(((FavorItemHolder) holder).mRadioButton, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
        // The inflated layout must contain the three views that FavorItemHolder binds by id.
        final View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(2131558457, parent, false);
        return new FavorItemHolder(itemView);
    }

    /**
     * Default callback target that logs a message instead of acting.
     */
    private class StubAddonCallbacks implements AddonCallbacks {
        @Override
        public void onAddonChosen(Favor favor) {
            LogHelper.logMessage("Stub called");
        }
    }

    /**
     * Declared as an inner, non-static class so binding can read mSelected, mContext and
     * mAddonCallbacks.
     */
    public class FavorItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addon_radio_button)
        RadioButton mRadioButton;

        @BindView(R.id.addon_description_textview)
        TextView mAddonTextview;

        @BindView(R.id.addon_chat_imageview)
        ImageView mChatImageview;

        public FavorItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onChatClicked(Favor favor, View v) {
            mAddonCallbacks.onAddonChosen(favor);
        }

        /**
         * Example: forename F and title T give "F • T". With no forename, no title and merchant
         * name M, the label is "M". A null favor gives empty text.
         */
        public void bindItem(final Favor favor, int position) {
            StringBuilder builder = new StringBuilder();
            if (favor != null && favor.getCustomer() != null
                && !TextUtils.isEmpty(favor.getCustomer().getForename())) {
                builder.append(favor.getCustomer().getForename());
            }
            if (favor != null) {
                if (!TextUtils.isEmpty(favor.title)) {
                    if (builder.length() > 0) {
                        builder.append(" \u2022 ");
                    }
                    builder.append(favor.title);
                } else if (favor.merchant != null && !TextUtils.isEmpty(favor.merchant.getName())) {
                    if (builder.length() > 0) {
                        builder.append(" \u2022 ");
                    }
                    builder.append(favor.merchant.getName());
                }
            }

            mAddonTextview.setText(builder.toString());

            // The checked state and the text colour both follow mSelected, so the rebind after
            // selectPosition updates both rows.
            boolean selected = mSelected == position;
            mRadioButton.setChecked(selected);

            if (selected) {
                mAddonTextview.setTextColor(mContext.getResources().getColor(2131099828));
            } else {
                mAddonTextview.setTextColor(mContext.getResources().getColor(2131099956));
            }

            // The chat icon reports the bound favor to the callbacks without changing the
            // selection.
            mChatImageview.setOnClickListener(v -> onChatClicked(favor, v));
        }


    }
}
