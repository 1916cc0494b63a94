package com.alvotia.core;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public class SignalMapper {

    public static Map<String, Serializable> toSignalMap(SignalSource signals) {
        Map<String, Serializable> map = new HashMap<>();

        if (signals != null) {
            MapUtils.putIfNotNull(map, SignalKeys.constant01, signals.getSignal01());
            MapUtils.putIfNotNull(map, SignalKeys.constant02, signals.getSignal02());
            MapUtils.putIfNotNull(map, SignalKeys.constant04, signals.getSignal04());
            MapUtils.putIfNotNull(map, SignalKeys.constant05, signals.getSignal05());
            MapUtils.putIfNotNull(map, SignalKeys.constant06, signals.getSignal06());
            MapUtils.putIfNotNull(map, SignalKeys.constant07, signals.getSignal07());
            MapUtils.putIfNotNull(map, SignalKeys.constant08, signals.getSignal08());
            MapUtils.putIfNotNull(map, SignalKeys.constant09, signals.getSignal09());
            MapUtils.putIfNotNull(map, SignalKeys.constant10, signals.getSignal10());
            MapUtils.putIfNotNull(map, SignalKeys.constant11, signals.getSignal11());
            MapUtils.putIfNotNull(map, SignalKeys.constant12, signals.getSignal12());
            MapUtils.putIfNotNull(map, SignalKeys.constant13, signals.getSignal13());
            MapUtils.putIfNotNull(map, SignalKeys.constant14, signals.getSignal14());
            MapUtils.putIfNotNull(map, SignalKeys.constant15, signals.getSignal15());
            MapUtils.putIfNotNull(map, SignalKeys.constant16, signals.getSignal16());
            MapUtils.putIfNotNull(map, SignalKeys.constant17, signals.getSignal17());
            MapUtils.putIfNotNull(map, SignalKeys.constant18, signals.getSignal18());
            MapUtils.putIfNotNull(map, SignalKeys.constant19, signals.getSignal19());
            MapUtils.putIfNotNull(map, SignalKeys.constant20, signals.getSignal20());
            MapUtils.putIfNotNull(map, SignalKeys.constant21, signals.getSignal21());
            MapUtils.putIfNotNull(map, SignalKeys.constant22, signals.getSignal22());
            MapUtils.putIfNotNull(map, SignalKeys.constant23, signals.getSignal23());
            MapUtils.putIfNotNull(map, SignalKeys.constant25, signals.getSignal25());
            MapUtils.putIfNotNull(map, SignalKeys.constant24, signals.getSignal24());
            MapUtils.putIfNotNull(map, SignalKeys.constant26, signals.getSignal26());
            MapUtils.putIfNotNull(map, SignalKeys.constant27, signals.getSignal27());
            MapUtils.putIfNotNull(map, SignalKeys.constant28, signals.getSignal28());
            MapUtils.putIfNotNull(map, SignalKeys.constant29, signals.getSignal29());
            MapUtils.putIfNotNull(map, SignalKeys.constant30, signals.getSignal30());
            MapUtils.putIfNotNull(map, SignalKeys.constant31, signals.getSignal31());
            MapUtils.putIfNotNull(map, SignalKeys.constant32, signals.getSignal32());
            MapUtils.putIfNotNull(map, SignalKeys.constant33, signals.getSignal33());

            try {
                // The value is stored encoded; an encoding failure leaves the entry out.
                MapUtils.putIfNotNull(map, SignalKeys.constant03, signals.getSignal03() != null ? StringDecoder.encode(signals.getSignal03()) : null);
            } catch (GeneralSecurityException ignored) {
            }
        }

        return map;
    }
}
