/*
 * Exception carrying the SubstitutionProduct that triggered it, with no message.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases

import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct

data class QuantityNeededException(val substitutionProduct: SubstitutionProduct) : Exception()
