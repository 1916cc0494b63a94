/*
 * Wires the receipt details screen's layout views into fields of the activity, routes four views'
 * clicks to its handler methods, and undoes both on unbind. The constructor looks up each view by
 * id in the given root and casts it to the field's type. For each clickable view it also keeps a
 * private reference, so that unbind can later remove the listener. unbind must run at most once:
 * it nulls the activity fields and clears all four listeners.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.views.ReceiptKeyboardOverlay;

public class ReceiptDetailsActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null between construction and the first unbind, and unbind treats null here as a
     * repeated call.
     */
    private ReceiptDetailsActivity target;
    /**
     * These references are kept only so unbind can detach the click listeners; the activity fields
     * are nulled separately.
     */
    private View viewReceiptImage;
    private View viewConfirmButton;
    private View viewReceiptImageLayout;
    private View viewReceiptCostLayout;

    public ReceiptDetailsActivity_ViewBinding(ReceiptDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout and puts the description
        // string in the error message, so a layout lacking any of these ids fails at bind time.
        view = Utils.findRequiredView(source, R.id.receipt_image, "field 'receiptImageView' and method 'receiptClicked'");
        target.receiptImageView = Utils.castView(view, R.id.receipt_image, "field 'receiptImageView'", ImageView.class);
        viewReceiptImage = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the next
        // main-thread post, so a quick double tap reaches receiptClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.receiptClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_confirm_image, "field 'confirmButton' and method 'onConfirmPressed'");
        target.confirmButton = Utils.castView(view, R.id.button_confirm_image, "field 'confirmButton'", Button.class);
        viewConfirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmPressed();
            }
        });
        // Views without a click handler use the combined find-and-cast call and keep no separate
        // reference, because unbind has no listener to remove from them.
        target.keyboardOverlay = Utils.findRequiredViewAsType(source, R.id.keyboard_overlay, "field 'keyboardOverlay'", ReceiptKeyboardOverlay.class);
        target.paidSpinner = Utils.findRequiredViewAsType(source, R.id.paid_spinner, "field 'paidSpinner'", Spinner.class);
        target.receiptCostTv = Utils.findRequiredViewAsType(source, R.id.receipt_amount_tv, "field 'receiptCostTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_receipt_image, "field 'receiptImageRelativeLayout' and method 'onReceiptRlClick'");
        target.receiptImageRelativeLayout = Utils.castView(view, R.id.rl_receipt_image, "field 'receiptImageRelativeLayout'", RelativeLayout.class);
        viewReceiptImageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReceiptRlClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_receipt_amount, "field 'receiptCostRelativeLayout' and method 'onCostClick'");
        target.receiptCostRelativeLayout = Utils.castView(view, R.id.rl_receipt_amount, "field 'receiptCostRelativeLayout'", RelativeLayout.class);
        viewReceiptCostLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCostClick();
            }
        });
        target.receiptWithPaidText = Utils.findRequiredViewAsType(source, R.id.receipt_with_paid_tv, "field 'receiptWithPaidText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptDetailsActivity target = this.target;
        // A second unbind throws instead of repeating the clearing, because the first call already
        // nulled the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.receiptImageView = null;
        target.confirmButton = null;
        target.keyboardOverlay = null;
        target.paidSpinner = null;
        target.receiptCostTv = null;
        target.receiptImageRelativeLayout = null;
        target.receiptCostRelativeLayout = null;
        target.receiptWithPaidText = null;

        viewReceiptImage.setOnClickListener(null);
        viewReceiptImage = null;
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
        viewReceiptImageLayout.setOnClickListener(null);
        viewReceiptImageLayout = null;
        viewReceiptCostLayout.setOnClickListener(null);
        viewReceiptCostLayout = null;
    }
}
