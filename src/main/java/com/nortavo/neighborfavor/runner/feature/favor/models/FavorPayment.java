/*
 * Holds one favor payment: the runner's payment option, a total in major currency units, a receipt
 * image as bytes or a URL, and sync and add-on flags. The receipt constructor turns a
 * RunnerReceipts record into an instance, while copy() and the setters let callers build or
 * duplicate one.
 */
package com.nortavo.neighborfavor.runner.feature.favor.models;

import android.text.TextUtils;

import com.nortavo.neighborfavor.runner.data.favor.api.model.RunnerReceipts;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Model class for favor payment
 */

public class FavorPayment {

    private int id;
    /**
     * Starts at zero with scale 1, so an object from the no-arg constructor, or from rejected
     * receipt data, reports a zero total.
     */
    private BigDecimal total = new BigDecimal("0.0");
    private byte[] image;
    private String runnerPaymentOption;
    private boolean synced = false;
    private String swipeId;
    private boolean isAddon = false;
    private String imageUrl;

    public FavorPayment() {

    }

    /**
     * Builds the new instance through the setters; the image array and the total are shared by
     * reference, not cloned, so changing the array's contents shows in both objects.
     */
    public FavorPayment copy() {
        FavorPayment p = new FavorPayment();
        p.setId(this.id);
        p.setImage(this.image);
        p.setRunnerPaymentOption(this.runnerPaymentOption);
        p.setTotal(this.total);
        p.setImageUrl(this.imageUrl);
        p.setAddon(this.isAddon);
        p.setSynced(this.synced);
        return p;
    }

    /**
     * On null receipts, an empty payment option or a missing amount, it logs and returns early, so
     * every field keeps its default and the isAddon and synced arguments are ignored.
     */
    public FavorPayment(RunnerReceipts runnerReceipts, boolean isAddon, boolean synced) {
        if (runnerReceipts == null || TextUtils.isEmpty(runnerReceipts.getRunnerPaymentOption()) ||
                runnerReceipts.getAmount() == null) {
            LogHelper.logMessage("Invalid payment data!");
            return;
        }

        // The total is the amount divided by 100, kept to two decimals: 1234 becomes 12.34.
        // Half-even rounding matters only for fractions of a cent, so 1.5 becomes 0.02 and 0.5
        // becomes 0.00.
        this.runnerPaymentOption = runnerReceipts.getRunnerPaymentOption();
        // The amount arrives in minor units (cents)
        this.total = runnerReceipts.getAmount().getAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_EVEN);
        this.swipeId = runnerReceipts.getSwipeId();
        this.imageUrl = runnerReceipts.getUrl();
        this.synced = synced;
        this.isAddon = isAddon;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public byte[] getImage() {
        return image;
    }

    /**
     * Keeps the caller's array itself, not a copy.
     */
    public void setImage(byte[] delImage) {
        this.image = delImage;
    }

    public String getRunnerPaymentOption() {
        return runnerPaymentOption;
    }

    public void setRunnerPaymentOption(String runnerPaymentOption) {
        this.runnerPaymentOption = runnerPaymentOption;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getSwipeId() {
        return swipeId;
    }

    public void setSwipeId(String swipeId) {
        this.swipeId = swipeId;
    }

    public boolean isAddon() {
        return isAddon;
    }

    public void setAddon(boolean addon) {
        isAddon = addon;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
