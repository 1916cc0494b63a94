package com.alvotia.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyCollector implements ProbeSource {
    private static final String TAG =
            Logger3.tagFor(ProbeSource.class);
    private final DeviceCapabilities permissionChecker;


    public TelephonyCollector(Context context, DeviceCapabilities permissionChecker) {
        AppContext.setContext(context);
        this.permissionChecker = permissionChecker;
    }

    @Override
    public Probe getProbe() {
        try {
            Context context = AppContext.getContext();
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                return new Probe.Builder()
                        .simCountryIsos(TelephonyUtils.getSimCountryIsoList(telephonyManager))
                        .networkCountryIsos(TelephonyUtils.getNetworkCountryIsoList(telephonyManager))
                        .simOperatorNames(TelephonyUtils.getSimOperatorNameList(telephonyManager))
                        .networkOperatorNames(TelephonyUtils.getNetworkOperatorNameList(telephonyManager))
                        .networkOperator(getNetworkOperator(telephonyManager))
                        .networkType(getNetworkTypeCompat(telephonyManager))
                        .phoneType(getPhoneType(telephonyManager)).build();
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public String getName() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkOperator();
        } catch (Throwable ignored) {

        }
        return null;
    }

    @SuppressLint("MissingPermission")
    private Integer getNetworkTypeCompat(TelephonyManager telephonyManager) {
        if (permissionChecker.isFeatureEnabled(Manifest.permission.READ_PHONE_STATE)) {
            try {
                if (Validations.isAndroid11OrLater()) {
                    return telephonyManager.getDataNetworkType();
                } else if (Validations.isNetworkTypeAvailable()) {
                    return telephonyManager.getNetworkType();
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    private String getNetworkOperator(TelephonyManager telephonyManager) {
        try {
            return telephonyManager.getNetworkOperator();
        } catch (Throwable ignored) {
        }
        return null;
    }

    private Integer getPhoneType(TelephonyManager telephonyManager) {
        try {
            return telephonyManager.getPhoneType();
        } catch (Throwable ignored) {
        }
        return null;
    }
}
