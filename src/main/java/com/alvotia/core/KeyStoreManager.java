package com.alvotia.core;

import java.security.cert.Certificate;

import javax.crypto.SecretKey;

/**
 * Access to the keys the layer keeps in the platform key store.
 */
public interface KeyStoreManager {

    boolean containsAlias(String alias);

    SecretKey getSecretKey(String alias);

    void initialize();

    void deleteEntry(String alias);

    void generateKey(KeySpecHolder keySpecHolder) throws CoreException;

    Certificate[] getCertificateChain(String alias);
}
