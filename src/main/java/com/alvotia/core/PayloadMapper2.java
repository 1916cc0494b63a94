/*
 * Builds a new HashMap from a LookupPair, storing its primary and secondary values under the
 * KeyConstants2 lookup keys through MapUtils.putIfNotNull; a null pair gives an empty map.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayloadMapper2 {
    public static Map<String, Serializable> buildMap(LookupPair pair) {
        Map<String, Serializable> result = new HashMap<>();

        if (pair != null) {
            MapUtils.putIfNotNull(result, KeyConstants2.lookupKeyPrimary, pair.getPrimary());
            MapUtils.putIfNotNull(result, KeyConstants2.lookupKeySecondary, pair.getSecondary());
        }

        return result;
    }
}
