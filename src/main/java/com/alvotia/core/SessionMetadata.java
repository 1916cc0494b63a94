package com.alvotia.core;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SessionMetadata {

    private final long timestamp;
    private final int type;
    private final int version;

    public SessionMetadata(@NonNull TimedPayload payload) {
        Payload payloadInfo = payload.getPayload();

        this.timestamp = payload.getTimestamp();
        this.type = payloadInfo.getType();
        this.version = payloadInfo.getConfidence();
    }

    @NonNull
    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();
        map.put(ConfigKeys3.encodedKey1, typeNameOf(type));
        map.put(ConfigKeys3.encodedKey2, version);
        map.put(ConfigKeys3.encodedKey3, timestamp);
        return map;
    }

    private String typeNameOf(int type) {
        switch (type) {
            case 5:
                return ConfigKeys3.encodedKey9;
            case 0:
                return ConfigKeys3.encodedKey4;
            case 1:
                return ConfigKeys3.encodedKey5;
            case 2:
                return ConfigKeys3.encodedKey6;
            case 3:
                return ConfigKeys3.encodedKey7;
            case 7:
                return ConfigKeys3.encodedKey10;
            case 8:
                return ConfigKeys3.encodedKey11;
            default:
                return ConfigKeys3.encodedKey8;
        }
    }
}
