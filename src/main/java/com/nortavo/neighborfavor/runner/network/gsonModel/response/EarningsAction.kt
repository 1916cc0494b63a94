/*
 * Closed set of earnings actions; UNKNOWN stands for any unrecognised action.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

sealed class EarningsAction {
    data object DEPOSIT : EarningsAction()
    data object ADD : EarningsAction()
    data object UNKNOWN : EarningsAction()
}
