// Stands for: the HTTPS method of an engine request (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.module.https;

public enum NativeHttpsMethod {
    GET,
    POST
}
