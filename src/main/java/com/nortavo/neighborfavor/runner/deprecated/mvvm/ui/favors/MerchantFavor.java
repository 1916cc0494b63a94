/*
 * Pairs a Merchant with a Favor in two final public fields; the constructor stores both references
 * as given and accepts nulls.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant;

public final class MerchantFavor {
    public final Merchant merchant;
    public final Favor favor;

    public MerchantFavor(Merchant merchant, Favor favor) {
        this.merchant = merchant;
        this.favor = favor;
    }
}
