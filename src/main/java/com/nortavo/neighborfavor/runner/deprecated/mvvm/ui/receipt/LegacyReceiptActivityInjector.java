package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

/**
 * Type the component is cast to when the activity injects itself.
 */
public interface LegacyReceiptActivityInjector {

    void inject(LegacyReceiptActivity activity);

}
