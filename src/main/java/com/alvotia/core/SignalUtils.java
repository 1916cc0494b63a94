/*
 * Static helpers that search WifiAccessPoint collections: for the first entry recorded on a scan,
 * or for any BSSID containing a keyword. The search follows the collection's iteration order.
 */
package com.alvotia.core;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class SignalUtils {

    /**
     * Returns the first match in iteration order, or null when the collection is empty or has no
     * match.
     */
    public static WifiAccessPoint findFirstActive(Collection<WifiAccessPoint> networks) {
        for (WifiAccessPoint network : networks) {
            if (network.isRecordedOnScan()) {
                return network;
            }
        }
        return null;
    }

    public static PairValue findFirstActiveInfo(Collection<WifiAccessPoint> networks) {
        for (WifiAccessPoint network : networks) {
            if (network.isRecordedOnScan()) {
                // Returns the SSID and BSSID of the first matching entry as a PairValue.
                return new PairValue(network.getSsid(), network.getBssid());
            }
        }
        return null;
    }

    public static boolean containsAnyKeyword(Collection<WifiAccessPoint> networks, List<String> keywords) {
        for (WifiAccessPoint network : networks) {
            String bssid = network.getBssid();
            // Entries with a null BSSID are skipped; an empty keyword list gives false.
            if (bssid != null && matchesKeyword(bssid, keywords)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesKeyword(String guid, List<String> keywords) {
        for (String keyword : keywords) {
            // Matching is case-insensitive substring search: for example, "AA:BB:CC" matches
            // keyword "bb:c", and an empty keyword matches any BSSID.
            if (guid.toLowerCase(Locale.getDefault()).contains(keyword.toLowerCase(Locale.getDefault()))) {
                return true;
            }
        }
        return false;
    }
}
