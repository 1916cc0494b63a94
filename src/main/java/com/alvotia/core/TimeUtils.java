package com.alvotia.core;

/**
 * Identifiers that the key attestation reads from generated certificates.
 */
public final class TimeUtils {
    /** The certificate extension that holds the key attestation record. */
    public static final String ATTESTATION_OID = StringDecoder.decode(new byte[]{});

    private TimeUtils() {
    }
}
