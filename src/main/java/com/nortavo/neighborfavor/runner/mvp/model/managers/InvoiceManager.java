/*
 * Keeps the runner's receipts for one favor in static state: a map of receipts keyed by integer
 * id, a current receipt being edited, and the favor they were loaded for. loadReceipts fills the
 * map from the favor, and the setters edit the current receipt. saveCurrentReceipt writes it back
 * into the map. saveReceipts then stores the whole map through the repository, and
 * getUploadBulkObservable reads it back and turns it into multipart form parts for upload. Because
 * every field is static, the getInstance object and any other instance share the same data until
 * reset or clear wipes it.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorPricing;
import com.nortavo.neighborfavor.runner.data.favor.api.model.RunnerReceipts;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.HaveItemsStage;
import com.nortavo.neighborfavor.runner.feature.favor.models.DranoTro;
import com.nortavo.neighborfavor.runner.feature.favor.models.FavorPayment;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Swipe;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.notifications.NotificationAction;
import com.nortavo.neighborfavor.runner.utils.Constants;
import com.nortavo.neighborfavor.runner.utils.CurrencyFormatter;
import com.nortavo.neighborfavor.runner.utils.ImageUtils;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.sync.SyncFacade;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import dranotro.FavorFileUtils;

public class InvoiceManager {

    private static FavorPayment mCurrentReceipt;
    private static InvoiceManager mInvoiceManager;
    private static HashMap<Integer, FavorPayment> mReceiptMap = new HashMap<>();
    private static Favor mFavor;

    public static void reset() {
        mInvoiceManager = null;
        if (mReceiptMap != null) {
            mReceiptMap.clear();
        }
        mCurrentReceipt = null;
        mFavor = null;
    }

    /**
     * Indexes follow list positions, and the counter still advances past null entries, so [a,
     * null, b] produces parts under receipts[0] and receipts[2]. Each non-null receipt adds four
     * parts: an image, an amount, a swipe id and a payment option.
     */
    public static List<MultipartBody.Part> createReceiptParts(
            List<FavorPayment> invoices, boolean isAutoProgress) {

        List<MultipartBody.Part> parts = new ArrayList<>();

        // The auto-progress flag is sent only when false, and it always sits under index 0
        // whatever the receipts are.
        if (!isAutoProgress) {
            parts.add(MultipartBody.Part.createFormData(
                    "receipts[" + 0 + "][auto_progress_stage]", String.valueOf(false)));
        }

        int i = 0;

        for (FavorPayment receipt : invoices) {
            if (receipt == null) {
                i++;
                continue;
            }
            String swipeId = receipt.getSwipeId();

            // Sometimes the swipe id can be null
            if (swipeId == null) {
                swipeId = "";
            }

            MultipartBody.Part image;

            // A non-empty image URL wins, and only otherwise are the raw bytes uploaded as a file
            // part named "receipt".
            if (!TextUtils.isEmpty(receipt.getImageUrl())) {
                image = MultipartBody.Part.createFormData(
                        "receipts[" + i + "][image_url]", receipt.getImageUrl());

            } else {
                byte[] bytes = receipt.getImage();
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/*"), bytes
                );

                image = MultipartBody.Part.createFormData(
                        "receipts[" + i + "][image]", "receipt", requestFile
                );
            }

            MultipartBody.Part total = MultipartBody.Part.createFormData(
                    "receipts[" + i + "][amount]", "" + receipt.getTotal()
            );

            MultipartBody.Part currentSwipeId = MultipartBody.Part.createFormData(
                    "receipts[" + i + "][swipe_id]", swipeId
            );

            MultipartBody.Part paymentOption = MultipartBody.Part.createFormData(
                    "receipts[" + i + "][runner_payment_option]",
                    receipt.getRunnerPaymentOption()
            );

            parts.add(image);
            parts.add(total);
            parts.add(currentSwipeId);
            parts.add(paymentOption);

            i++;
        }
        return parts;
    }

    public static InvoiceManager getInstance() {
        if (mInvoiceManager == null) {
            mInvoiceManager = new InvoiceManager();
        }
        return mInvoiceManager;
    }

    /**
     * Reads the DranoTro stored by saveReceipts for this favor and uploads its receipts under the
     * favor id held in that stored object. If nothing is stored, it returns an empty observable,
     * which completes without emitting.
     */
    public static Observable<LoadState<Favor>> getUploadBulkObservable(
            SyncFacade syncFacade, String favorId, boolean isAutoProgress,
            FavorRepository favorRepository) {
        DranoTro details = favorRepository.getDranoTro(favorId);
        LogHelper.log("InvoiceManager", "getUploadBulkObservable: invoiceReceiptWrapper=%s",
                details != null && details.getData() != null ? Integer.valueOf(details.getData().size()) : null);
        if (details != null) {
            List<MultipartBody.Part> parts = createReceiptParts(
                    details.getData(), isAutoProgress);
            return syncFacade.uploadReceipt(parts, details.getFavorId());
        } else {
            return Observable.empty();
        }
    }

    /**
     * An empty swipe id is written whenever the action, its meta or its swipe id is missing, so a
     * stale id from an earlier action is overwritten.
     */
    public void setCurrentReceiptNoteFromAction(NotificationAction action) {
        FavorPayment receipt = getCurrentReceipt();
        if (receipt != null) {
            if (action != null && action.getMeta() != null &&
                    !TextUtils.isEmpty(action.getMeta().getSwipeId())) {
                receipt.setSwipeId(action.getMeta().getSwipeId());
            } else {
                receipt.setSwipeId("");
            }
        }
    }

    public void setCurrentReceiptNoteFromSync(Swipe swipe) {
        FavorPayment invoice = getCurrentReceipt();
        if (invoice != null) {
            if (swipe != null) {
                invoice.setSwipeId(swipe.getId());
            } else {
                invoice.setSwipeId("");
            }
        }
    }

    /**
     * Null or empty input becomes zero. For example, "$1,234.50" is stripped to "1234.50" before
     * parsing.
     */
    public void setCurrentReceiptAmount(String amountObject) {
        String amount = amountObject;

        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }

        FavorPayment receipt = getCurrentReceipt();

        if (receipt != null) {
            // Strips dollar signs and thousands commas
            String parsedFormat = amount.replaceAll("\\$", "").replaceAll(",", "");

            if (TextUtils.isEmpty(parsedFormat)) {
                parsedFormat = "0";
            }

            // If parsing fails, for example on "12a", the error is logged and the previous total
            // is kept.
            try {
                receipt.setTotal(new BigDecimal(parsedFormat));
            } catch (Exception e) {
                LogHelper.logException(e, "Could not parse value.. " + parsedFormat);
            }
        }
    }

    public void setCurrentReceiptImage(Bitmap bitmap) {
        FavorPayment receipt = getCurrentReceipt();

        if (receipt != null) {
            receipt.setImage(ImageUtils.bitmapToJpegBytes(bitmap));
        }
    }

    public void setCurrentPaymentType(Constants.ReceiptPaymentTypes paymentType) {
        FavorPayment currentReceipt = getCurrentReceipt();
        if (currentReceipt != null && paymentType != null) {
            currentReceipt.setRunnerPaymentOption(paymentType.name());
        }
    }

    /**
     * getCurrentReceipt creates a receipt when none is current, so this call has a target even
     * before startNewReceipt.
     */
    public void clearCurrentReceiptNote() {
        getCurrentReceipt().setSwipeId("");
    }

    /**
     * Saves a snapshot list of every map value, edits included, as the DranoTro for the given
     * favor id. This is what getUploadBulkObservable later reads.
     */
    public void saveReceipts(FavorRepository favorRepository, String favorId) {

        if (mReceiptMap != null) {
            List<FavorPayment> receipts = new ArrayList<>(mReceiptMap.values());
            favorRepository.saveDranoTro(new DranoTro(favorId, receipts));
        }
    }

    /**
     * The id is one more than the highest stored id, e.g. with receipts 0, 1 and 2 stored, the new
     * one gets id 3.
     */
    public void startNewReceipt(boolean isAddon) {
        mCurrentReceipt = new FavorPayment();
        mCurrentReceipt.setAddon(isAddon);
        mCurrentReceipt.setId(nextReceiptId());
    }

    /**
     * The map is scanned for its highest key, so gaps left by deletions are not reused. Keys {0,
     * 5} give 6, and an empty map gives 0.
     */
    private static int nextReceiptId() {
        int next = 0;
        for (int key : mReceiptMap.keySet()) {
            if (key >= next) {
                next = key + 1;
            }
        }
        return next;
    }

    /**
     * The favor parameter shadows the static field, so the favor passed in is checked, not the one
     * stored by loadReceipts. A favor counts as locked when its type code equals 2 or its stage
     * from FavorFileUtils.stageOf is before HaveItemsStage.
     */
    public boolean isFavorLocked(Context context, Favor mFavor) {
        return mFavor.getTypeCode() == 2 || FavorFileUtils.stageOf(mFavor, context)
                .before(HaveItemsStage.class);
    }

    public boolean isReceiptEditable(
            FavorPayment mCurrentReceipt, Context context, Favor mFavor, boolean receiptsV2
    ) {
        // A locked favor makes any receipt editable. Otherwise all three of the conditions below
        // must hold.
        if (isFavorLocked(context, mFavor)) {
            return true;
        }

        //Editable condition, receipt isn't synced and it is an addon & receiptsV2 is set.
        return !mCurrentReceipt.isSynced() && mCurrentReceipt.isAddon() && receiptsV2;
    }

    /**
     * getCurrentReceipt never returns null, so the false result comes only from a null favor.
     */
    public boolean canEditCurrentReceipt(Context context, Favor mFavor, boolean receiptsV2) {
        FavorPayment mCurrentReceipt = getCurrentReceipt();
        if (mCurrentReceipt != null && mFavor != null) {
            return isReceiptEditable(mCurrentReceipt, context, mFavor, receiptsV2);
        }
        return false;
    }

    public void clear() {
        reset();
    }

    /**
     * The current receipt is cleared after every call, whether the receipt was removed, refused or
     * not found.
     */
    public void deleteReceipt(
            int id, Context context, Favor mFavor, boolean receiptsV2
    ) {
        if (mReceiptMap != null && mReceiptMap.containsKey(id)) {
            FavorPayment receipt = mReceiptMap.get(id);
            if (receipt != null && isReceiptEditable(receipt, context, mFavor, receiptsV2)) {
                mReceiptMap.remove(id);
            } else {
                LogHelper.logMessage("Tried to delete a locked receipt!");
            }
        }
        mCurrentReceipt = null;
    }

    /**
     * The current receipt becomes the result of copy() on the stored entry, and the map is not
     * changed until saveCurrentReceipt puts the current receipt back under its id. An unknown id
     * clears the current receipt, so the next getCurrentReceipt starts a fresh one.
     */
    public void selectReceipt(int id) {
        if (mReceiptMap != null && mReceiptMap.containsKey(id)) {
            FavorPayment receipt = mReceiptMap.get(id);
            if (receipt != null) {
                mCurrentReceipt = receipt.copy();
                return;
            }
        }
        mCurrentReceipt = null;
    }

    /**
     * Keeps swipes whose id matches no stored receipt's swipe id and drops null swipes. A swipe
     * with an empty id never matches, so it is always kept.
     */
    public List<Swipe> filterNewSwipes(List<Swipe> swipes) {
        List<Swipe> filteredSwipes = new ArrayList<>();
        for (Swipe swipe : swipes) {
            if (swipe == null) {
                continue;
            }
            boolean swipeExists;
            List<Integer> keys = new ArrayList<>(mReceiptMap.keySet());

            swipeExists = false;
            for (int key : keys) {
                String swipeId = mReceiptMap.get(key).getSwipeId();
                if (!TextUtils.isEmpty(swipe.getId()) && swipe.getId().equals(swipeId)) {
                    swipeExists = true;
                    break;
                }
            }
            if (!swipeExists) {
                filteredSwipes.add(swipe);
            }
        }
        return filteredSwipes;
    }

    public Favor getFavor() {
        return mFavor;
    }

    /**
     * Lazily creates a receipt with the next free id but does not add it to the map. It joins the
     * map only through saveCurrentReceipt.
     */
    public FavorPayment getCurrentReceipt() {
        if (mCurrentReceipt == null) {
            mCurrentReceipt = new FavorPayment();
            mCurrentReceipt.setId(nextReceiptId());
        }
        return mCurrentReceipt;
    }

    /**
     * Totals are summed through their string form and scaled by 100. intValue drops any fraction
     * beyond cents, so 1.25 + 2.10 gives 335, and 0.005 gives 0.
     */
    public int getTotalCents() {
        BigDecimal price = new BigDecimal(0.0);
        List<Integer> keys = new ArrayList<>(mReceiptMap.keySet());
        for (int key : keys) {
            price = price.add(new BigDecimal("" + mReceiptMap.get(key).getTotal()));
        }
        return price.multiply(new BigDecimal("100")).intValue();
    }

    public HashMap<Integer, FavorPayment> getReceiptMap() {
        return mReceiptMap;
    }

    /**
     * Same sum as getTotalCents, but it stays in currency units as a BigDecimal and skips null
     * entries.
     */
    public BigDecimal getTotalAmount() {
        BigDecimal price = new BigDecimal("0.0");
        List<Integer> keys = new ArrayList<>(mReceiptMap.keySet());
        for (int key : keys) {
            FavorPayment tempReceipt = mReceiptMap.get(key);
            if (tempReceipt != null) {
                price = price.add(tempReceipt.getTotal());
            }
        }
        return price;
    }

    /**
     * When a favor is given that differs from the loaded one, or none is loaded, the label comes
     * from that favor's own pricing instead of the local map.
     */
    public String getReceiptTotalLabel(Favor favor) {
        int cents = getTotalCents();
        String receiptLabel;
        if (favor != null && (getFavor() == null
                || !getFavor().getFavorId().equals(favor.getFavorId()))) {
            FavorPricing receipt = favor.receipt;
            // Prefer the final total when the favor's receipt has one
            receiptLabel = receipt != null && !TextUtils.isEmpty(receipt.getFinalTotal())
                    ? CurrencyFormatter.formatCurrency(favor.receipt.getFinalTotal())
                    : receipt != null ? CurrencyFormatter.formatCurrency(favor.receipt.getTotal())
                    : CurrencyFormatter.formatCents(0);
        } else {
            receiptLabel = CurrencyFormatter.formatCents(cents);
        }
        return receiptLabel;
    }

    public boolean hasReceipts() {
        return !getReceiptMap().isEmpty();
    }

    /**
     * The map is rebuilt only for a different favor or when forced, so local edits survive reloads
     * of the same favor. The favor is stored in every non-null case.
     */
    public ArrayList<FavorPayment> loadReceipts(Favor favor, boolean forceUpdate) {
        ArrayList<FavorPayment> tempList = new ArrayList<>();
        if (favor != null) {
            if (mFavor == null || !mFavor.getFavorId().equals(favor.getFavorId()) || forceUpdate) {
                mReceiptMap.clear();
                List<RunnerReceipts> runnerReceipts = favor.runnerReceipts;
                if (runnerReceipts != null) {
                    for (RunnerReceipts receipt : runnerReceipts) {
                        FavorPayment savedReceipt =
                                new FavorPayment(receipt, false, true);
                        // The map was just cleared, so its size gives ids 0, 1, 2 and so on, in
                        // the order of the favor's runnerReceipts.
                        int id = mReceiptMap.size();
                        savedReceipt.setId(id);
                        mReceiptMap.put(id, savedReceipt);
                    }
                }
            }
            mFavor = favor;
            List<Integer> keys = new ArrayList<>(mReceiptMap.keySet());
            for (int key : keys) {
                tempList.add(mReceiptMap.get(key));
            }
        }
        return tempList;
    }

    /**
     * Anything below 0.001 counts as zero, so 0.0009 and negative totals both return true.
     */
    public boolean isCurrentAmountZero() {
        FavorPayment receipt = getCurrentReceipt();
        if (receipt == null) {
            return true;
        }
        return receipt.getTotal().compareTo(new BigDecimal("0.001")) < 0;
    }

    /**
     * Matches the title against the localized card labels in resources. An unmatched title is
     * logged and still maps to runner_card.
     */
    public Constants.ReceiptPaymentTypes parsePaymentType(String title, Context context) {
        if (context.getResources().getString(R.string.label_runner_card).equals(title)) {
            return Constants.ReceiptPaymentTypes.runner_card;
        } else if (context.getResources().getString(R.string.label_favor_card).equals(title)) {
            return Constants.ReceiptPaymentTypes.customer_prepaid;
        } else if (context.getResources().getString(R.string.label_own_card).equals(title)) {
            return Constants.ReceiptPaymentTypes.own_card;
        } else {
            LogHelper.logMessage("Error mapping title to enum! " + title);
        }
        return Constants.ReceiptPaymentTypes.runner_card;
    }

    /**
     * The edit check goes through getCurrentReceipt first, so the field is non-null when it is
     * put. The put replaces any stored entry with the same id, which is how a receipt chosen with
     * selectReceipt is updated.
     */
    public void saveCurrentReceipt(Context context, Favor mFavor, boolean receiptsV2) {
        if (canEditCurrentReceipt(context, mFavor, receiptsV2)) {
            mReceiptMap.put(mCurrentReceipt.getId(), mCurrentReceipt);
        } else {
            LogHelper.logMessage("Tried to edit and uneditable receipt");
        }
    }

}
