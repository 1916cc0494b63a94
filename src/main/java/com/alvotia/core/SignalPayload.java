/*
 * Moves StringPair values between three shapes: this object's two public fields, which
 * JsonConverter maps to and from JSON, and Serializable maps keyed either by "1" and "2" or by the
 * SignalKeys names. The two list helpers differ in null handling and key choice. toMapList keeps a
 * slot for each element and uses numeric keys, while toNullSafeMapList drops null elements and
 * uses named keys.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SignalPayload implements JsonConvertible {
    public String firstValue;
    public String secondValue;

    /**
     * The pair must be non-null, since both getters are called on it.
     */
    public SignalPayload(StringPair signals) {
        firstValue = signals.getFirst();
        secondValue = signals.getSecond();
    }

    /**
     * Values go in through MapUtils.putIfNotNull under the SignalKeys names.
     */
    private static Map<String, Serializable> toNamedMap(StringPair signal) {
        if (signal == null) {
            return null;
        }
        Map<String, Serializable> signalMap = new HashMap<>();
        MapUtils.putIfNotNull(signalMap, SignalKeys.keyFirst, signal.getFirst());
        MapUtils.putIfNotNull(signalMap, SignalKeys.keySecond, signal.getSecond());
        return signalMap;
    }

    /**
     * For [p, null, q] this gives three maps, the middle one empty because toMap returns an empty
     * map for null; a null list gives null.
     */
    public static ArrayList<Map<String, Serializable>> toMapList(List<StringPair> signals) {
        if (signals != null) {
            ArrayList<Map<String, Serializable>> stringsToScores = new ArrayList<>();
            for (StringPair signal : signals) {
                stringsToScores.add(SignalPayload.toMap(signal));
            }
            return stringsToScores;
        }
        return null;
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return JsonConverter.toJson(this);
    }

    public SignalPayload() {
    }

    /**
     * For [p, null, q] this gives two maps; a null list gives null.
     */
    public static ArrayList<Map<String, Serializable>> toNullSafeMapList(List<StringPair> signals) {
        if (signals == null) {
            return null;
        }
        ArrayList<Map<String, Serializable>> signalsMapList = new ArrayList<>();
        for (StringPair signal : signals) {
            if (signal != null) {
                signalsMapList.add(SignalPayload.toNamedMap(signal));
            }
        }
        return signalsMapList;
    }

    public static Map<String, Serializable> toMap(StringPair signal) {
        Map<String, Serializable> signalMap = new HashMap<>();
        if (signal != null) {
            MapUtils.putIfNotNull(signalMap, "1", signal.getFirst());
            MapUtils.putIfNotNull(signalMap, "2", signal.getSecond());
        }
        return signalMap;
    }

    /**
     * Builds a new pair from the current field values.
     */
    public StringPair toSignal() {
        return new StringPair(firstValue, secondValue);
    }

    @Override
    public void fromJson(JSONObject payload) throws JsonParseException {
        JsonConverter.fromJson(this, payload);
    }
}
