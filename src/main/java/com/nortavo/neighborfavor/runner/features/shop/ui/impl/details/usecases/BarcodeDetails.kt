/*
 * Pairs a raw barcode with its derived UPC, optional weight, price and GS1 flag.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases

data class BarcodeDetails(
    val barcode: String,
    val upc: String,
    val weight: Float? = null,
    val price: String? = null,
    val isGS1Barcode: Boolean = false,
)
