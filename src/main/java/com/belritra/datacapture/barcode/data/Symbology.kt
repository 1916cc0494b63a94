package com.belritra.datacapture.barcode.data

/**
 * Barcode symbologies that can be enabled for scanning.
 */
enum class Symbology {
    EAN13_UPCA,
    UPCE,
    EAN8,
    CODE128,
    INTERLEAVED_TWO_OF_FIVE,
    IATA_TWO_OF_FIVE,
    GS1_DATABAR,
    GS1_DATABAR_EXPANDED,
    PDF417,
}
