/*
 * Holds a NativeBarcode inside a BarcodeHandle and reads its UTF-8 text from a record that is
 * converted from that barcode.
 */
package app.barcode

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcodeRecord
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

class BarcodeWrapper(impl: NativeBarcode) {
    private val handle = BarcodeHandle(impl)
    /**
     * The conversion runs once, on the first read of utf8String, and the record is reused for
     * later reads.
     */
    private val record: NativeBarcodeRecord by lazy { nativeBarcode.asBarcodeRecord() }

    val nativeBarcode: NativeBarcode get() = handle._NativeBarcode

    val utf8String: String? get() = record.utf8String
}
