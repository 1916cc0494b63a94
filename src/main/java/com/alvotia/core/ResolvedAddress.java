package com.alvotia.core;

import android.location.Address;

/**
 * The address that reverse geocoding found for a location.
 */
public class ResolvedAddress {

    private final Address address;

    public ResolvedAddress(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
