package com.jalrador.sdk2.camera

/**
 * A barcode (such as PDF417) read off an ID side.
 */
class ExtractedBarcode
