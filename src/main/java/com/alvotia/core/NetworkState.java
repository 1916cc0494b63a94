package com.alvotia.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkState {
    private final String type;
    private final String subtype;

    public NetworkState(NetworkInfo networkInfo) {
        String type;
        String subtype = null;
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            type = String.valueOf(networkInfo.getType());
            subtype = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                    ? String.valueOf(networkInfo.getSubtype())
                    : null;
        } else {
            type = null;
        }

        this.type = type;
        this.subtype = subtype;
    }

    public NetworkState(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    /**
     * @return Some of the constants like:
     * {@link android.telephony.TelephonyManager#NETWORK_TYPE_EVDO_0}
     * or
     * {@link android.telephony.TelephonyManager#NETWORK_TYPE_EDGE}
     * See all at: {@link android.telephony.TelephonyManager}. NETWORK_TYPE_*
     */
    public String getSubtype() {
        return subtype;
    }

    /**
     * @return Some of the constants like:
     * {@link android.net.ConnectivityManager#TYPE_MOBILE} or
     * {@link android.net.ConnectivityManager#TYPE_WIFI}. See more at:
     * {@link android.net.ConnectivityManager}. TYPE_*
     */
    public String getType() {
        return type;
    }
}
