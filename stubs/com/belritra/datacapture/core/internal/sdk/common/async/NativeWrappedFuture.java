// Stands for: the barcode-capture native engine's future of a boolean result (JNI, not available).
// The stand-in runs each continuation once the result is set, at once if it is already known.
package com.belritra.datacapture.core.internal.sdk.common.async;

import java.util.ArrayList;
import java.util.List;

public final class NativeWrappedFuture {
    private final List<NativeBoolCallable> continuations = new ArrayList<>();
    private Boolean result;

    public void then(NativeBoolCallable continuation) {
        Boolean known;
        synchronized (this) {
            known = result;
            if (known == null) {
                continuations.add(continuation);
                return;
            }
        }
        continuation.run(known);
    }

    void setResult(boolean value) {
        List<NativeBoolCallable> toRun;
        synchronized (this) {
            if (result != null) {
                return;
            }
            result = value;
            toRun = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (NativeBoolCallable continuation : toRun) {
            continuation.run(value);
        }
    }
}
