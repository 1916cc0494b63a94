package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SettingsMapper {
    public static Map<String, Serializable> toMap(RemoteConfigPayload remoteConfigPayload) {
        Map<String, Serializable> payload = new HashMap<>();
        if (remoteConfigPayload != null) {
            MapUtils.putIfNotNull(payload, StringKeys2.KEY_1, remoteConfigPayload.getFirstValue());
            MapUtils.putIfNotNull(payload, StringKeys2.KEY_8, remoteConfigPayload.getSecondNumber());
            MapUtils.putIfNotNull(payload, StringKeys2.KEY_2, remoteConfigPayload.getSecondValue());
            MapUtils.putIfNotNull(payload, StringKeys2.KEY_5, remoteConfigPayload.isFirstFlagSet());
            MapUtils.putIfNotNull(payload, StringKeys2.KEY_3, remoteConfigPayload.getThirdValue());
            MapUtils.putIfNotNull(payload, StringKeys2.KEY_4, remoteConfigPayload.getFourthValue());
            MapUtils.putIfNotNull(payload, StringKeys2.KEY_6, remoteConfigPayload.isSecondFlagSet());
            MapUtils.putIfNotNull(payload, StringKeys2.KEY_7, remoteConfigPayload.getFirstNumber());
        }
        return payload;
    }
}
