package com.alvotia.core;

import android.bluetooth.le.ScanCallback;

public class ScanCallbackWrapper extends ScanCallback {
    public ScanCallback wrapped;

    public void setWrapped(ScanCallback cb) {
        this.wrapped = cb;
    }
}
