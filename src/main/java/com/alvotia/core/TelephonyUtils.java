package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;

public final class TelephonyUtils {
    private static final String TAG =
            Logger3.tagFor(TelephonyUtils.class);
    public static final String EMPTY = "";
    public static final String PREF_KEY_PRIMARY = PrefKeys.PRIMARY;
    public static final String PREF_KEY_SECONDARY = DeviceInfo.getModel();
    public static final String PREF_KEY_OPERATOR = DeviceInfo.getManufacturer();
    public static final String PREF_KEY_COUNTRY = DeviceInfo.getDevice();
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    private TelephonyUtils() {
    }

    public static List<String> getSimCountryIsoList(TelephonyManager telephonyManager) {
        try {
            return splitToList(telephonyManager.getSimCountryIso());
        } catch (Exception ignored) {
        }
        return null;
    }

    public static List<String> getSimOperatorNameList(TelephonyManager telephonyManager) {
        try {
            return splitToList(telephonyManager.getSimOperatorName());
        } catch (Exception ignored) {
        }
        return null;
    }

    public static List<String> getNetworkOperatorNameList(TelephonyManager telephonyManager) {
        try {

            return splitToList(telephonyManager.getNetworkOperatorName());
        } catch (Exception ignored) {
        }
        return null;
    }

    public static List<String> getNetworkCountryIsoList(TelephonyManager telephonyManager) {
        try {

            return splitToList(telephonyManager.getNetworkCountryIso());
        } catch (Exception ignored) {
        }
        return null;
    }

    public static boolean isRestricted(Context context) {
        return !PermissionChecker2.isGranted(context);
    }

    private static boolean hasInstallId(Context context) {
        return PrefsStore.getInstance(context).getPrefs("").getString(PrefKeys.INSTALL_ID) != null;
    }

    @SuppressLint("CommitPrefEdits")
    public static String getOrCreateInstallId(Context context) {
        PrefsStore prefsStore = PrefsStore.getInstance(context);
        PrefsStore.PrefsBundle prefs = prefsStore.getPrefs("");
        String installId = prefs.getString(PrefKeys.INSTALL_ID);

        if (installId == null) {
            installId = generateUuid();
            prefsStore.getPrefs("").putString(PrefKeys.INSTALL_ID, installId).commit();
        }
        return installId;
    }

    public static List<String> splitToList(String valuesToSplit) {
        List<String> values = null;

        if (!Validations.isEmptyString(valuesToSplit)) {
            String[] splitList = valuesToSplit.split(",");

            values = new ArrayList<>();
            for (String curValue : splitList) {
                if (!curValue.isEmpty() && !curValue.equals("null")) {
                    values.add(curValue);
                }
            }
        }

        return values;
    }

    public static String getHashedId(Context context) {
        String value = null;

        try {
            value = StringDecoder.hash(PermissionChecker2.getHashInput(context));
        } catch (Throwable ignore) {

        }

        return value;
    }

    public static void ensureSimSlots() {
        Set<Integer> simSlots = getStoredSimSlots(AppContext.getContext());

        if (simSlots.isEmpty()) {
            if (hasInstallId(AppContext.getContext())) {
                storeSimSlot(AppContext.getContext(), 0);
            }
        }
        storeSimSlot(AppContext.getContext(), 62801);
    }

    public static SortedSet<Integer> getStoredSimSlots(Context context) {
        PrefsStore prefsStore = PrefsStore.getInstance(context);
        String simSlots = prefsStore.getPrefs("").getString(PrefKeys.SIM_SLOTS);
        try {
            JSONArray jsonArray = new JSONArray(simSlots);
            SortedSet<Integer> storedSlots = new TreeSet<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                storedSlots.add(jsonArray.getInt(i));
            }

            return storedSlots;
        } catch (Throwable ignored) {
            // Unreadable stored value: drop it and start over.
            prefsStore.getPrefs("").remove(PrefKeys.SIM_SLOTS).commit();
        }

        return new TreeSet<>();
    }

    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();

        return EMPTY + uuid;
    }

    private static void storeSimSlot(Context context, int simSlotId) {
        PrefsStore prefsStore = PrefsStore.getInstance(context);
        Set<Integer> storedSlots = getStoredSimSlots(context);

        storedSlots.add(simSlotId);
        JSONArray jsonArray = new JSONArray(storedSlots);
        prefsStore.getPrefs("").putString(PrefKeys.SIM_SLOTS, jsonArray.toString()).commit();
    }
}
