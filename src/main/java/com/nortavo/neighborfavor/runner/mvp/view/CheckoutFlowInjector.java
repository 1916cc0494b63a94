/*
 * Declares one inject hook that takes a CheckoutFlowActivity.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface CheckoutFlowInjector {
    void inject(CheckoutFlowActivity activity);
}
