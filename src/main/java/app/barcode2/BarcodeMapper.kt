/*
 * Turns native barcode objects into BarcodeWrapper instances. Each conversion goes through the
 * shared ScopedValueStoreHolder store, keyed on the NativeBarcode class and the source object, and
 * the supplied block builds a new wrapper when one is needed.
 */
package app.barcode2

import app.barcode.BarcodeWrapper
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import scope.store.ScopedValueStoreHolder

object BarcodeMapper {

    /**
     * The store's result is cast, so a value of another type stored under this key throws
     * ClassCastException.
     */
    fun convert(source: NativeBarcode): BarcodeWrapper {
        return ScopedValueStoreHolder.instance.getOrCreate(
            NativeBarcode::class,
            null,
            source,
            block = { BarcodeWrapper(source) }) as BarcodeWrapper
    }

    /**
     * Keeps input order and size, so an empty list gives an empty list.
     */
    fun convertAll(source: ArrayList<NativeBarcode>): List<BarcodeWrapper> {
        val list = ArrayList<BarcodeWrapper>(source.size);
        for (item in source) {
            list.add(convert(item));
        }
        return list;
    }

    fun copySymbologies(src: Set<Symbology>): HashSet<Symbology> {
        // toHashSet returns a new set, so later changes to it leave src untouched.
        return src.toHashSet();
    }
}
