package com.alvotia.core;

public class ProcessConfig {

    private final ActivationMode mode;
    private String configValue;
    private ByteCache policy;

    private ProcessConfig(ActivationMode mode) {
        this.mode = mode;
    }

    public static ProcessConfig disabled() {
        return new ProcessConfig(ActivationMode.DISABLED);
    }

    public ActivationMode getMode() {
        return mode;
    }

    public String getConfigValue() {
        return configValue;
    }

    public ByteCache getPolicy() {
        return policy;
    }

    public boolean isDefault() {
        return getMode() == ActivationMode.DEFAULT;
    }

    public ProcessConfig(String configValue, ActivationMode mode, ByteCache policy) {
        this.configValue = configValue;
        this.mode = mode;
        this.policy = policy;
    }

    public enum ActivationMode {
        DISABLED,
        DEFAULT,
        FORCE_UPDATE
    }
}
