package com.alvotia.core;

import android.annotation.SuppressLint;
import android.os.Build;

public class DeviceInfo {
    public static String getUser() {
        try {
            return Build.USER;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getProduct() {
        try {
            return Build.PRODUCT;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getSocModel() {
        String model = null;
        try {
            if (Validations.isAndroid12OrLater()) {
                model = Build.SOC_MODEL;
            }
        } catch (Exception e) {
            // Nothing to do here.
        }
        return model;
    }

    public static String getHardware() {
        try {
            return Build.HARDWARE;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getCodename() {
        try {
            return Build.VERSION.CODENAME;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String[] getSupported32BitAbis() {
        String[] ABIs = null;
        try {
            if (Validations.isAndroid5OrLater()) {
                ABIs = Build.SUPPORTED_32_BIT_ABIS;
            }
        } catch (Throwable e) {
            // Nothing to do here.
        }
        return ABIs;
    }

    public static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getBoard() {
        try {
            return Build.BOARD;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getDisplay() {
        try {
            return Build.DISPLAY;
        } catch (Throwable e) {
            return null;
        }
    }

    public static Long getTime() {
        try {
            return Build.TIME;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getIncremental() {
        try {
            return Build.VERSION.INCREMENTAL;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getRelease() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getType() {
        try {
            return Build.TYPE;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getSocManufacturer() {
        String manufacturer = null;
        try {
            if (Validations.isAndroid12OrLater()) {
                manufacturer = Build.SOC_MANUFACTURER;
            }
        } catch (Exception e) {
            // Nothing to do here.
        }
        return manufacturer;
    }

    public static String getTags() {
        try {
            return Build.TAGS;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getModel() {
        try {
            return Build.MODEL;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getFingerprint() {
        try {
            return Build.FINGERPRINT;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getId() {
        try {
            return Build.ID;
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getSerial() {
        String serial = null;
        try {
            if (!Validations.isAndroid5OrLater()) {
                serial = Build.SERIAL;
            }
        } catch (Throwable e) {
            // Nothing to do here.
        }
        return serial;
    }

    public static String getBootloader() {
        try {
            return Build.BOOTLOADER;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getRadioVersion() {
        try {
            return Build.getRadioVersion();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getHost() {
        try {
            return Build.HOST;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String[] getSupported64BitAbis() {
        String[] ABIs = null;
        try {
            if (Validations.isAndroid5OrLater()) {
                ABIs = Build.SUPPORTED_64_BIT_ABIS;
            }
        } catch (Throwable e) {
            // Nothing to do here.
        }
        return ABIs;
    }

    public static String[] getSupportedAbis() {
        try {
            if (Validations.isAndroid5OrLater()) {
                return Build.SUPPORTED_ABIS;
            }

            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getDevice() {
        try {
            return Build.DEVICE;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getManufacturer() {
        try {
            return Build.MANUFACTURER;
        } catch (Throwable e) {
            return null;
        }
    }
}
