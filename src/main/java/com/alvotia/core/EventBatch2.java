package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class EventBatch2 {
	private long timestamp;
	private Collection<WifiAccessPoint> events;

	public EventBatch2(Collection<WifiAccessPoint> events, long timestamp) {
		this.timestamp = timestamp;
		this.events = events;
	}

	public Map<String, Serializable> toMap() {
		final Map<String, Serializable> data = new HashMap<String, Serializable>();
		final ArrayList<Map<String, Serializable>> batchEvents = new ArrayList<>(events.size());

		for (WifiAccessPoint event : events) {
			if (event != null) {
				batchEvents.add(new BatchItem(event).toMap());
			}
		}

		data.put(EventBatchKeys.TIMESTAMP, timestamp);
		data.put(EventBatchKeys.EVENTS, batchEvents);

		return data;
	}
}
