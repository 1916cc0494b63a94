package com.belritra.datacapture.core;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Gives the platform's default X.509 trust manager (the system's trusted certificates).
 */
final class TrustManagerFactory {
    private TrustManagerFactory() {
    }

    static X509TrustManager createTrustManager() {
        try {
            javax.net.ssl.TrustManagerFactory factory =
                javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager among the default trust managers");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
