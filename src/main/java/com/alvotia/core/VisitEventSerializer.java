package com.alvotia.core;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitEventSerializer {
    public static JSONObject serializeVisitEvent(ProviderSource source, ItemSets itemSets) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();

            putVisitArray(EncodedKeys2.ENCODED_1, json, source, itemSets.getBaseItems());

            Set<DetectionEvent> extraVisits = itemSets.getExtraItems();
            if (extraVisits != null && !extraVisits.isEmpty()) {
                putVisitArray(EncodedKeys2.ENCODED_2, json, source, extraVisits);
            }

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("VisitEvent Collection server serialization has failed", e);
        }
    }

    public static JSONObject serializeVisit(ProviderSource source, DetectionEvent model) throws JsonParseException {
        try {
            DeviceVisitJson encoder = new DeviceVisitJson(model);
            JSONObject json = encoder.toJson();
            EventPayload visitInfo = source.getFirst();
            CounterStore userInfo = ServiceLocator2.getUserInfo();

            putDeviceInfo(visitInfo, model, json);
            putSessionInfo(visitInfo, json);

            json.put(ConfigKeys7.CONFIG_KEY_QUINARY, userInfo.getValue());

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("VisitEvent server serialization has failed", e);
        }
    }

    private static void putSessionInfo(EventPayload visitInfo, JSONObject visit) throws JSONException {
        JSONObject session = new JSONObject();

        session.put(ConfigKeys7.CONFIG_KEY_PRIMARY, visitInfo.getVersion());
        session.put(ConfigKeys7.CONFIG_KEY_QUATERNARY, visitInfo.getUserAgent());

        visit.put(ConfigKeys7.CONFIG_KEY_SECONDARY, session);
    }

    private static void putDeviceInfo(EventPayload visitInfo, DetectionEvent event, JSONObject visit) throws JSONException {
        JSONObject deviceInfo = new JSONObject();

        deviceInfo.put(FieldKeys.KEY_17, visitInfo.getModel());
        deviceInfo.put(FieldKeys.KEY_3, visitInfo.getPriority());
        deviceInfo.put(FieldKeys.KEY_18, visitInfo.getUserAgent2());
        deviceInfo.put(FieldKeys.KEY_20, visitInfo.getEnabled());
        deviceInfo.put(FieldKeys.KEY_5, visitInfo.getOs());
        deviceInfo.put(FieldKeys.KEY_6, visitInfo.getTimeMillis());
        deviceInfo.put(FieldKeys.KEY_14, visitInfo.getAttempts());
        deviceInfo.put(FieldKeys.KEY_15, visitInfo.getSource());
        deviceInfo.putOpt(ConfigKeys7.CONFIG_KEY_SENARY, event.getDeviceId());

        visit.put(ConfigKeys7.CONFIG_KEY_TERTIARY, deviceInfo);
    }

    private static void putVisitArray(String arrayName, JSONObject visitEvent, ProviderSource source, Set<DetectionEvent> visits) throws JSONException, JsonParseException {
        JSONArray jsonVisits = new JSONArray();

        for (DetectionEvent event : visits) {
            jsonVisits.put(serializeVisit(source, event));
        }

        visitEvent.put(arrayName, jsonVisits);
    }
}
