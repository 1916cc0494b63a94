/*
 * Lists Swipe charges as rows showing their localized amount and reports a tapped row's Swipe to
 * SwipeCallbacks. The constructor stores the callbacks and loads the first list; updateCharges and
 * setCharges replace the contents and redraw. Each bind stores the Swipe in its holder and sets a
 * click listener that reads it back from the holder, so the callback receives whatever that holder
 * currently shows.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Swipe;

import java.util.ArrayList;
import java.util.List;

public class ChargesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Swipe> mData = new ArrayList<>();
    SwipeCallbacks mSwipeCallbacks;

    /**
     * swipes must be non-null here, because setCharges passes it straight to addAll.
     */
    public ChargesAdapter(List<Swipe> swipes, SwipeCallbacks swipeCallbacks) {
        mSwipeCallbacks = swipeCallbacks;
        setCharges(swipes);
    }

    private View.OnClickListener createClickListener(RecyclerView.ViewHolder item) {
        return v -> onItemClicked(item, v);
    }

    /**
     * Calls mSwipeCallbacks without a null check, so callbacks must be supplied at construction.
     */
    private void onItemClicked(RecyclerView.ViewHolder item, View v) {
        mSwipeCallbacks.onChargeSelected(((SwipeItemHolder) item).getSwipe());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null list empties the adapter and redraws instead of throwing, unlike setCharges.
     */
    public void updateCharges(final List<Swipe> swipes) {
        mData.clear();
        if (swipes == null) {
            notifyDataSetChanged();
            return;
        }
        mData.addAll(swipes);
        notifyDataSetChanged();
    }

    public void setCharges(final List<Swipe> swipes) {
        mData.clear();
        mData.addAll(swipes);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Swipe swipe = mData.get(position);
        ((SwipeItemHolder) holder).bindCharge(swipe);
        holder.itemView.setOnClickListener(createClickListener(holder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(2131558460, parent, false);
        return new SwipeItemHolder(itemView);
    }

    public interface SwipeCallbacks {
        void onChargeSelected(Swipe swipe);
    }

    public class SwipeItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_tv)
        TextView mSwipeTv;
        private Swipe mSwipe;

        public SwipeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null Swipe or a negative amount shows an empty string. For example, amount -1 leaves
         * the text blank, while 0 shows the localized amount.
         */
        public void bindCharge(final Swipe swipe) {
            mSwipe = swipe;

            String localizedAmount = "";
            if (mSwipe != null && mSwipe.getAmount() >= 0) {
                localizedAmount = mSwipe.getLocalizedAmount();
            }
            mSwipeTv.setText(localizedAmount);
        }

        public Swipe getSwipe() {
            return mSwipe;
        }
    }
}
