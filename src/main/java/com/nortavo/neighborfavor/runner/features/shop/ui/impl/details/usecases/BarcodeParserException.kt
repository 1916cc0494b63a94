/*
 * Carries the rejected barcode string as the exception message.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases

class BarcodeParserException(barcode: String) : Exception(barcode)
