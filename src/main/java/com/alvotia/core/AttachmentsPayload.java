package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttachmentsPayload {

    private final Collection<LocationInfo> items;

    public AttachmentsPayload(ConfigSource source) {
        this.items = source.getLocations();
    }

    public Map<String, Serializable> toMap() {
        final Map<String, Serializable> attachmentsMap = new HashMap<>();
        final List<Map<String, Serializable>> attachmentsList =
                new ArrayList(items.size());

        for (LocationInfo item : items) {
            if (item != null) {
                final EventRecord adapter = new EventRecord(item);
                final Map<String, Serializable> attachmentMap = adapter.toMap();
                attachmentsList.add(attachmentMap);
            }
        }

        attachmentsMap.put(PayloadKeys.ATTACHMENTS, (Serializable) attachmentsList);
        return attachmentsMap;
    }
}
