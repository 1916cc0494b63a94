package com.alvotia.core;

/**
 * The outcome of a key attestation: the Base64 attestation record, or the error that stopped it.
 */
public class AttestationResult {

    private final String attestation;
    private final Throwable error;

    public AttestationResult(String attestation) {
        this.attestation = attestation;
        this.error = null;
    }

    public AttestationResult(Throwable error) {
        this.attestation = null;
        this.error = error;
    }

    public String getAttestation() {
        return attestation;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccessful() {
        return error == null && attestation != null;
    }
}
