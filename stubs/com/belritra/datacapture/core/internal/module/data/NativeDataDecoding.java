// Stands for: the barcode-capture native engine's data-decoding interface (JNI/djinni, library
// "sdc-core", not available): the platform's decoder that the engine is handed at start-up.
package com.belritra.datacapture.core.internal.module.data;

public abstract class NativeDataDecoding {
}
