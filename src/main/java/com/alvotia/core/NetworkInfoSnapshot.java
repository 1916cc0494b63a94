package com.alvotia.core;

/**
 * The device's active network: its type (1 other, 2 Wi-Fi, 3 cellular, 4 Bluetooth), its state
 * (5 connecting, 6 connected, 7 disconnected) and the platform's subtype name.
 */
public class NetworkInfoSnapshot {

    private final int type;
    private final int state;
    private final String subtype;

    private NetworkInfoSnapshot(Builder builder) {
        this.type = builder.type;
        this.state = builder.state;
        this.subtype = builder.subtype;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getSubtype() {
        return subtype;
    }

    public static class Builder {
        private int type;
        private int state;
        private String subtype;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setSubtype(String subtype) {
            this.subtype = subtype;
            return this;
        }

        public NetworkInfoSnapshot build() {
            return new NetworkInfoSnapshot(this);
        }
    }
}
