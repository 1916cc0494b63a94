package com.alvotia.core;

public class FlagsConfig implements Keyed {
    private final LocationSample config;

    private final boolean enabledA;

    private final boolean enabledB;

    private final boolean enabledC;
    private final boolean requested;
    private final boolean centered;
    private final int state;

    private FlagsConfig(Builder builder) {
        config = builder.config;

        enabledA = builder.enabledA;

        enabledB = builder.enabledB;

        enabledC = builder.enabledC;
        requested = builder.requested;
        centered = builder.centered;
        state = builder.state;
    }

    public boolean isEnabledC() {
        return enabledC;
    }

    public boolean isEnabledB() {
        return enabledB;
    }

    public LocationSample getConfig() {
        return config;
    }

    public boolean isEnabledA() {
        return enabledA;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FlagsConfig that = (FlagsConfig) o;

        if (enabledA != that.enabledA) {
            return false;
        }

        if (enabledB != that.enabledB) {
            return false;
        }

        if (enabledC != that.enabledC) {
            return false;
        }

        if (config != null ? !config.equals(that.config) : that.config != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = config != null ? config.hashCode() : 0;
        result = 31 * result + (enabledA ? 1 : 0);
        result = 31 * result + (enabledB ? 1 : 0);
        result = 31 * result + (enabledC ? 1 : 0);
        return result;
    }

    public Builder toBuilder() {
        return new Builder().setConfig(config).setEnabledA(enabledA).setEnabledB(enabledB).setEnabledC(enabledC);
    }

    public static class Builder {
        private LocationSample config;

        private boolean enabledA;

        private boolean enabledB;

        private boolean enabledC;
        private boolean requested;
        private boolean centered;
        private int state;

        public Builder setConfig(LocationSample config) {
            this.config = config;
            return this;
        }

        public Builder setEnabledA(boolean enabledA) {
            this.enabledA = enabledA;
            return this;
        }

        public Builder setEnabledB(boolean enabledB) {
            this.enabledB = enabledB;
            return this;
        }

        public Builder setEnabledC(boolean enabledC) {
            this.enabledC = enabledC;
            return this;
        }

        public Builder setRequested(boolean requested) {
            this.requested = requested;
            return this;
        }

        public Builder setCentered(boolean centered) {
            this.centered = centered;
            return this;
        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public FlagsConfig build() {
            return new FlagsConfig(this);
        }
    }
}
