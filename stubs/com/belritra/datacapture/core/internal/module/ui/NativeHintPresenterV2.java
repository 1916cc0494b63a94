// Stands for: the barcode-capture native engine's hint presenter (JNI, not available): refreshed
// by the platform at an interval. The engine's requests to show or hide a hint wait until the
// next refresh, which hands them, in order, to the platform presenter it was created with.
package com.belritra.datacapture.core.internal.module.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeHintPresenterV2 {
    public abstract void update();

    public abstract void showToast(NativeToastHint toast);

    public abstract void hideToast(NativeToastHint toast);

    public abstract void showGuidance(NativeGuidanceHint guidance);

    public abstract void hideGuidance(NativeGuidanceHint guidance);

    public static NativeHintPresenterV2 create(NativePlatformHintPresenter platform) {
        return new NativeHintPresenterV2() {
            private final List<Runnable> pending = new ArrayList<>();

            private void later(Runnable request) {
                synchronized (pending) {
                    pending.add(request);
                }
            }

            @Override
            public void update() {
                List<Runnable> requests;
                synchronized (pending) {
                    requests = new ArrayList<>(pending);
                    pending.clear();
                }
                for (Runnable request : requests) {
                    request.run();
                }
            }

            @Override
            public void showToast(NativeToastHint toast) {
                later(() -> platform.showToast(toast));
            }

            @Override
            public void hideToast(NativeToastHint toast) {
                later(() -> platform.hideToast(toast));
            }

            @Override
            public void showGuidance(NativeGuidanceHint guidance) {
                later(() -> platform.showGuidance(guidance));
            }

            @Override
            public void hideGuidance(NativeGuidanceHint guidance) {
                later(() -> platform.hideGuidance(guidance));
            }
        };
    }
}
