/*
 * Exception whose fixed message says a price is outside expected variance and must be corrected.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException

class PriceOutOfVarianceException : UiException("Price is out of expected variance. Must be corrected before proceeding.")
