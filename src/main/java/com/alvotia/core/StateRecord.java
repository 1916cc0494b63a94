package com.alvotia.core;

import org.json.JSONObject;

/**
 * One row of the event store, by table type: a fingerprint (type 1: id, fingerprint JSON and the
 * state type whose flag it sets), a pipeline entry (type 2: id, current state and pending event
 * JSON) or a state (type 4: id, state JSON and its order).
 */
public final class StateRecord {

    private final String id;
    private final int type;
    private final int stateType;
    private final JSONObject fingerprint;
    private final int currentState;
    private final JSONObject pendingEvent;
    private final JSONObject state;
    private final String order;

    private StateRecord(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.stateType = builder.stateType;
        this.fingerprint = builder.fingerprint;
        this.currentState = builder.currentState;
        this.pendingEvent = builder.pendingEvent;
        this.state = builder.state;
        this.order = builder.order;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStateType() {
        return stateType;
    }

    public JSONObject getFingerprint() {
        return fingerprint;
    }

    public int getCurrentState() {
        return currentState;
    }

    public JSONObject getPendingEvent() {
        return pendingEvent;
    }

    public JSONObject getState() {
        return state;
    }

    public String getOrder() {
        return order;
    }

    public static final class Builder {
        private String id;
        private int type;
        private int stateType;
        private JSONObject fingerprint;
        private int currentState;
        private JSONObject pendingEvent;
        private JSONObject state;
        private String order;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setStateType(int stateType) {
            this.stateType = stateType;
            return this;
        }

        public Builder setFingerprint(JSONObject fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        public Builder setCurrentState(int currentState) {
            this.currentState = currentState;
            return this;
        }

        public Builder setPendingEvent(JSONObject pendingEvent) {
            this.pendingEvent = pendingEvent;
            return this;
        }

        public Builder setState(JSONObject state) {
            this.state = state;
            return this;
        }

        public Builder setOrder(String order) {
            this.order = order;
            return this;
        }

        public StateRecord build() {
            return new StateRecord(this);
        }
    }
}
