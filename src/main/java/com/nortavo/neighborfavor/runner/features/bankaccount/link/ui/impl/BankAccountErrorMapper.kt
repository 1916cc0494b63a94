package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import com.nortavo.neighborfavor.R
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.api.PaymentProviderException

/** The dialog shown when linking the account failed. */
class BankAccountErrorMapper {
    fun map(error: Throwable): LoaderErrorState = when (error) {
        // The payment provider refused the routing or account number.
        is PaymentProviderException -> LoaderErrorState(
            title = R.string.generic_error_title,
            subTitle = R.string.link_bank_account_prompt_routing_number,
            actionText = R.string.ok,
        )
        else -> LoaderErrorState(
            title = R.string.generic_error_title,
            subTitle = R.string.generic_error_message,
            actionText = R.string.ok,
        )
    }
}
