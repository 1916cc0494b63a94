// Stands for: the barcode-capture native engine's HTTPS task (JNI, not available): a request the
// engine hands to the platform to run.
package com.belritra.datacapture.core.internal.module.https;

public abstract class NativeHttpsTask {
}
