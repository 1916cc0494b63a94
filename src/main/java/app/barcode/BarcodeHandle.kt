/*
 * Pairs a NativeBarcode with a ScopedValueStore, which defaults to the shared
 * ScopedValueStoreHolder instance.
 */
package app.barcode

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import scope.store.ScopedValueStore
import scope.store.ScopedValueStoreHolder

class BarcodeHandle(
    val _NativeBarcode: NativeBarcode,
    private val proxyCache: ScopedValueStore = ScopedValueStoreHolder.instance,
)
