/*
 * Shows a favor's payment receipts in a RecyclerView, followed by an optional add-receipt row and
 * a total row. updateData copies the receipts and appends one or two empty FavorPayment
 * placeholders so that getItemCount also counts the extra rows. getItemViewType works out each
 * row's kind from its distance to the end of the list, and onCreateViewHolder inflates the
 * matching layout and holder. Taps and long presses are sent, according to the holder class, to
 * the ReceiptAdapterCallbacks given to the constructor, and the total text comes from
 * InvoiceManager for the constructor's favor.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.feature.favor.models.FavorPayment;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.utils.AssignmentMapper;
import com.nortavo.neighborfavor.runner.utils.CurrencyParser;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ReceiptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder maps each one to its own layout
     * and holder class.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ADD_RECEIPT = 0;
    private static final int TYPE_TOTAL = 2;

    // Data
    ArrayList<FavorPayment> mData = new ArrayList<>();
    private final Context mContext;
    private final Favor mFavor;
    /**
     * Must match whether updateData appended the add-receipt placeholder, because getItemViewType
     * uses it to find that row.
     */
    private boolean mCanEdit = false;

    // Helper Classes
    InvoiceManager mInvoiceManager;

    // Interface
    ReceiptAdapterCallbacks mReceiptAdapterCallbacks;

    public ReceiptAdapter(ArrayList<FavorPayment> data, Context context, InvoiceManager invoicesManager, ReceiptAdapterCallbacks receiptAdapterCallbacks,
                          Favor favor, boolean canEdit) {
        mInvoiceManager = invoicesManager;
        mContext = context;
        mFavor = favor;
        mReceiptAdapterCallbacks = receiptAdapterCallbacks;
        // Runs last, after the fields the holders read are set; it builds mData and calls
        // notifyDataSetChanged.
        updateData(data, canEdit);
    }

    // region Click listener methods and helpers
    private View.OnClickListener createClickListener(RecyclerView.ViewHolder holder) {
        return (v) -> onItemClick(holder, v);
    }

    private View.OnLongClickListener createLongClickListener(RecyclerView.ViewHolder holder) {
        return (v) -> onItemLongClick(holder, v);
    }

    /**
     * The total row ignores taps, the add row asks the host to add a receipt, and a receipt row
     * passes on the FavorPayment its holder was last bound to.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, View view) {
        if (holder instanceof TotalHolder) {
            // Do nothing
        } else if (holder instanceof AddReceiptHolder) {
            mReceiptAdapterCallbacks.onAddReceiptClicked();
        } else if (holder instanceof CompletedReceiptHolder) {
            // Click on a receipt
            mReceiptAdapterCallbacks.onReceiptClicked(((CompletedReceiptHolder)holder).getReceipt());
        }
    }

    /**
     * Only receipt rows return true and so consume the long press; for other rows false lets the
     * view's normal long-click handling go on.
     */
    private boolean onItemLongClick(RecyclerView.ViewHolder holder, View view) {
        if (holder instanceof CompletedReceiptHolder) {
            mReceiptAdapterCallbacks.onReceiptLongClicked(((CompletedReceiptHolder) holder).getReceipt());
            return true;
        }
        return false;
    }
    // endregion

    // region Adapter methods
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 receipts and canEdit, mData has 5 entries, so position 3 is the add row,
        // 4 is the total and 0 to 2 are receipts. Without canEdit it has 4 entries and position 3
        // is the total. With no receipts and canEdit, position 0 is the add row and 1 the total.
        if (mCanEdit && position == mData.size() - 2)
            return TYPE_ADD_RECEIPT;
        else if(position == mData.size() - 1)
            return TYPE_TOTAL;
        return TYPE_ITEM;
    }

    public void updateData(ArrayList<FavorPayment> data, boolean canEdit) {
        mData.clear();
        mData.addAll(data);
        if (canEdit) {
            // Placeholder entry that reserves the add-receipt row just before the total.
            mData.add(new FavorPayment());
        }
        // Placeholder for the total row, which is always the last entry, so the adapter always has
        // at least one row.
        mData.add(new FavorPayment());

        mCanEdit = canEdit;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind
        FavorPayment item = mData.get(position);

        // item is only used by receipt rows; the placeholder entries for the other rows are
        // fetched but not read.
        if (holder instanceof TotalHolder) {
            ((TotalHolder) holder).bind();
        } else if (holder instanceof AddReceiptHolder) {
            ((AddReceiptHolder) holder).bind();
        } else if (holder instanceof CompletedReceiptHolder) {
            ((CompletedReceiptHolder) holder).bind(item, mContext, position);
        }

        // Click listener
        holder.itemView.setOnClickListener(createClickListener(holder));
        // New listeners are made on every bind and capture the holder, so a click reads whatever
        // receipt the holder currently shows.
        holder.itemView.setOnLongClickListener(createLongClickListener(holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_completed_receipt, parent, false);
            return new CompletedReceiptHolder(view);
        } else if (viewType == TYPE_ADD_RECEIPT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_receipt, parent, false);
            return new AddReceiptHolder(view);
        } else if (viewType == TYPE_TOTAL) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_receipt_total, parent, false);
            return new TotalHolder(view);
        }
        return null;
    }
    // endregion

    // region View Holders
    public class TotalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_tv)
        TextView totalTv;

        public TotalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The label comes from InvoiceManager for the whole favor, not from adding up the rows in
         * mData.
         */
        public void bind() {
            totalTv.setText(mInvoiceManager.getReceiptTotalLabel(mFavor));
        }
    }

    public class AddReceiptHolder extends RecyclerView.ViewHolder {
        public AddReceiptHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Intentionally empty: this row's content comes only from its layout.
         */
        public void bind() {

        }
    }

    public class CompletedReceiptHolder extends RecyclerView.ViewHolder {
        // Data
        private FavorPayment mInvoiceReceipt;

        @BindView(R.id.receipt_image_iv)
        ImageView receiptIV;
        @BindView(R.id.receipt_total_tv)
        TextView totalTv;
        @BindView(R.id.receipt_number_tv)
        TextView receiptTitleTv;

        public CompletedReceiptHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FavorPayment invoiceReceipt, Context context, int position) {
            mInvoiceReceipt = invoiceReceipt;

            // A null receipt leaves the row's views as the last bind left them, and getReceipt
            // then returns null.
            if (mInvoiceReceipt == null) {
                LogHelper.logMessage("Could not read data -- aborting");
                return;
            }

            // Receipt Image
            Picasso.get().cancelRequest(receiptIV);
            // Image priority: local bytes decoded straight away, then the remote URL with a camera
            // placeholder while it loads, else just the camera icon. The cancel above stops a load
            // started for a recycled row from overwriting this one.
            if (mInvoiceReceipt.getImage() != null) {
                Bitmap receiptBitmap = AssignmentMapper.decodeBitmapBytes(mInvoiceReceipt.getImage());
                receiptIV.setImageBitmap(receiptBitmap);
            } else if (!TextUtils.isEmpty(mInvoiceReceipt.getImageUrl())) {
                String imageUrl = mInvoiceReceipt.getImageUrl();
                Picasso.get().load(imageUrl).placeholder(R.drawable.ic_camera_default).into(receiptIV);
            } else {
                receiptIV.setImageResource(R.drawable.ic_camera_default);
            }

            // Receipt Number
            String receiptNumberLabel = String.format(context.getResources().getText(R.string.receipts_num).toString(), "" + (position + 1));
            // The number shown is the adapter position plus one, put into the receipts_num format
            // string, so position 0 reads as receipt 1.
            receiptTitleTv.setText(receiptNumberLabel);

            // Receipt total
            totalTv.setText(CurrencyParser.formatCurrency("" + mInvoiceReceipt.getTotal()));
        }

        /**
         * Returns the receipt from the most recent bind; the click handlers use it.
         */
        public FavorPayment getReceipt() {
            return mInvoiceReceipt;
        }
    }
    //endregion

    public interface ReceiptAdapterCallbacks {
        /**
         * Called when the add-receipt row is tapped.
         */
        void onAddReceiptClicked();
        /**
         * Called with the tapped row's receipt.
         */
        void onReceiptClicked(FavorPayment receipt);
        /**
         * Called on a long press, which the adapter then reports as consumed.
         */
        void onReceiptLongClicked(FavorPayment receipt);
    }
}
