/*
 * Reports whether the device has an NFC adapter that is turned on, using the context the
 * constructor stored in AppContext.
 */
package com.alvotia.core;

import android.content.Context;
import android.nfc.NfcAdapter;

public final class NfcChecker implements AvailabilityCheck {

    public static final String TAG = ClassTags.tagFor(NfcChecker.class);

    public NfcChecker(Context context) {
        AppContext.set(context);
    }

    @Override public Boolean isNfcEnabled() {

        try {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(AppContext.get());

            // Gives false when the device has no adapter, and null when the lookup throws, so
            // callers must treat null as unknown.
            return adapter != null && adapter.isEnabled();
        } catch (Throwable throwable) {
            return null;
        }
    }
}
