package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the SDK's event payload and its visits to the flat attribute maps of the context and visit-report events.
 */
public class PayloadMapper {

    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_PACKAGE = "package";
    private static final String KEY_MODEL = "model";
    private static final String KEY_VISITS = "visits";
    private static final String KEY_EXTRA_VISITS = "extra_visits";

    public static Map<String, Serializable> toMap(final EventPayload payload, final ItemSets visits) {
        Map<String, Serializable> params = new HashMap<>();
        putPayload(params, payload);

        if (visits != null) {
            if (visits.getBaseItems() != null) {
                params.put(KEY_VISITS, toVisitList(payload, visits.getBaseItems()));
            }
            if (visits.getExtraItems() != null && !visits.getExtraItems().isEmpty()) {
                params.put(KEY_EXTRA_VISITS, toVisitList(payload, visits.getExtraItems()));
            }
        }

        return params;
    }

    /** The visit's attributes, with the payload's device attributes when {@code withPayload} is true. */
    public static Map<String, Serializable> toPayload(final EventPayload payload, final DetectionEvent visit,
                                                      final boolean withPayload) {
        Map<String, Serializable> params = new HashMap<>();

        if (withPayload) {
            putPayload(params, payload);
        }

        if (visit != null) {
            MapUtils.putIfNotNull(params, EventKeys.EVENT_VISIT_ID, visit.getId());
            MapUtils.putIfNotNull(params, EventKeys.EVENT_CATEGORY, visit.getType());
            MapUtils.putIfNotNull(params, EventKeys.EVENT_SOURCE, visit.getSource());
            MapUtils.putIfNotNull(params, EventKeys.EVENT_RANK, visit.getSequence());
            MapUtils.putIfNotNull(params, EventKeys.EVENT_START_TIME, visit.getTimestamp());
        }

        return params;
    }

    private static ArrayList<Map<String, Serializable>> toVisitList(final EventPayload payload,
                                                                    final Iterable<DetectionEvent> visits) {
        ArrayList<Map<String, Serializable>> list = new ArrayList<>();
        for (DetectionEvent visit : visits) {
            list.add(new HashMap<>(toPayload(payload, visit, false)));
        }
        return list;
    }

    private static void putPayload(final Map<String, Serializable> params, final EventPayload payload) {
        if (payload != null) {
            MapUtils.putIfNotNull(params, KEY_DEVICE_ID, payload.getDeviceId());
            MapUtils.putIfNotNull(params, KEY_SESSION_ID, payload.getSessionId());
            MapUtils.putIfNotNull(params, KEY_INSTALL_ID, payload.getInstallId());
            MapUtils.putIfNotNull(params, KEY_PACKAGE, payload.getPackageName());
            MapUtils.putIfNotNull(params, KEY_MODEL, payload.getModel());
        }
    }
}
