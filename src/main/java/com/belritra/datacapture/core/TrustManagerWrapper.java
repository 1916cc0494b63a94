/*
 * X509 trust manager wrapper that obtains a new delegate from
 * TrustManagerFactory.createTrustManager each time it is constructed.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.https.trusts.WrapperX509TrustManager;

public final class TrustManagerWrapper
    extends WrapperX509TrustManager {

    public TrustManagerWrapper() {
        super(TrustManagerFactory.createTrustManager());
    }
}
