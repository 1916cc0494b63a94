package com.alvotia.core;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AttestationHelper {
    private static final String TAG = ClassTags.tagFor(AttestationHelper.class);
    private static final String EMPTY_STRING = "";

    private final KeyStoreManager keystore;

    public AttestationHelper(final Context context,
                             final KeyStoreManager keyStore) {
        AppContext.set(context);
        keystore = keyStore;
    }

    public AttestationResult attest() {
        final String alias = EMPTY_STRING + UUID.randomUUID().toString();
        final String challenge = UUID.randomUUID().toString();

        X509Certificate certs[];

        try {
            certs = generateAttestedCertificates(alias, challenge);
        } catch (CoreException e) {
            return new AttestationResult(e);
        }

        try {
            if (certs != null && certs.length > 0) {
                byte[] attestation = certs[0].getExtensionValue(TimeUtils.ATTESTATION_OID);
                return new AttestationResult(Base64.encodeToString(attestation, Base64.DEFAULT));
            }
            return null;
        } catch (Throwable ex) {
            return null;
        }
    }

    public List<String> fetchCertificateChain() throws CoreException {
        final String alias = EMPTY_STRING + UUID.randomUUID().toString();
        final String challenge = UUID.randomUUID().toString();

        X509Certificate certs[] = generateAttestedCertificates(alias, challenge);

        try {
            if (certs != null) {
                final ArrayList<String> result = new ArrayList<>();
                for (Certificate cert : certs) {
                    result.add(Base64.encodeToString(cert.getEncoded(), Base64.DEFAULT));
                }
                return result;
            }
            return null;
        } catch (Throwable ex) {
            return null;
        }
    }

    public X509Certificate[] generateAttestedCertificates(final String alias, final String challenge) throws CoreException {
        if (Validations.isKeyAttestationSupported()) {
            try {
                keystore.initialize();
                if (keystore.containsAlias(alias)) {
                    keystore.deleteEntry(alias);
                }

                byte[] attestationChallenge = challenge.getBytes();

                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setAlgorithmParameterSpec(new ECGenParameterSpec(EMPTY_STRING))
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setKeySize(256)
                        .setAttestationChallenge(attestationChallenge);

                KeyGenParameterSpec keySpec = builder.build();

                final KeySpecHolder keySpecHolder = new KeySpecHolder(keySpec, 1);
                keystore.generateKey(keySpecHolder);
                final Certificate[] certs = keystore.getCertificateChain(alias);
                keystore.deleteEntry(alias);
                if (certs != null) {
                    return Arrays.copyOf(certs, certs.length, X509Certificate[].class);
                }
            } catch (CoreException e) {
                throw e;
            } catch (Throwable ex) {
                return null;
            }
        }
        return null;
    }

}
