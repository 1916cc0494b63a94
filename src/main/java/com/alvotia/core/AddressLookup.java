package com.alvotia.core;

import android.location.Address;

import java.util.Locale;

public interface AddressLookup {
    PendingRequest request(Long ticket, boolean force, ResultListener<byte[]> callback);

    Address geocode(Locale localeLookup, String message);
}
