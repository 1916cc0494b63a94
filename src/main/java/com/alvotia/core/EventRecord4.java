package com.alvotia.core;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The stored form of a {@link CollectionConfig}: a scheduled collection run kept by the job store.
 */
public class EventRecord4 implements JsonConvertible {
    public int type;
    public long startTime;
    public long endTime;
    public long duration;
    public String sessionId;
    public String methodName;
    public String message;
    public Map<String, Object> extras;
    public int level;
    public int priority;
    public boolean enabled;
    public Long userId;
    public boolean synced;
    public boolean retained;

    public EventRecord4() {
    }

    public EventRecord4(CollectionConfig config) {
        this.type = config.getType();
        this.startTime = config.getStartOffset();
        this.endTime = config.getEndOffset();
        this.duration = config.getInterval();
        this.sessionId = config.getTag();
        this.methodName = config.getSensorClass() != null ? config.getSensorClass().getName() : null;
        this.message = config.getLabel();
        if (config.getPolicy() != null) {
            this.extras = new HashMap<String, Object>(config.getPolicy().toMap());
        }
        this.level = config.getMaxCount();
        this.priority = config.getPriority();
        this.enabled = config.isEnabled();
        this.userId = config.getTimeoutMillis();
        this.synced = config.isDebug();
        this.retained = config.isVerbose();
    }

    public CollectionConfig toSnapshot() {
        Class<?> sensorClass = null;
        if (methodName != null) {
            try {
                sensorClass = Class.forName(methodName);
            } catch (ClassNotFoundException ignored) {
                // A class that no longer exists leaves the run without one.
            }
        }
        ExtraBundle policy = null;
        if (extras != null) {
            final Map<String, Serializable> values = new HashMap<>();
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                if (entry.getValue() instanceof Serializable) {
                    values.put(entry.getKey(), (Serializable) entry.getValue());
                }
            }
            policy = new ExtraBundle(values);
        }
        return new CollectionConfig.Builder()
                .setType(type)
                .setStartOffset(startTime)
                .setEndOffset(endTime)
                .setInterval(duration)
                .setTag(sessionId)
                .setSensorClass(sensorClass)
                .setLabel(message)
                .setPolicy(policy)
                .setMaxCount(level)
                .setPriority(priority)
                .setEnabled(enabled)
                .setTimeoutMillis(userId)
                .setDebug(synced)
                .setVerbose(retained)
                .build();
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return EventJsonMapper.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        EventJsonMapper.fillFromJson(this, json);
    }
}
