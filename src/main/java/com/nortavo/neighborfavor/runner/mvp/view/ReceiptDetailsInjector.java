/*
 * Declares one inject hook that takes a ReceiptDetailsActivity.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface ReceiptDetailsInjector {
    void inject(ReceiptDetailsActivity activity);
}
