package com.alvotia.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProviderState {

    @IntDef({STATE_OFF, STATE_ON, STATE_UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateSource {
    }

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_UNKNOWN = -1;

    @StateSource
    private final int state;
    private final boolean enabled;


    public ProviderState(@StateSource int state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    public boolean isOn() {
        return this.state == STATE_ON;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @StateSource
    public int getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProviderState that = (ProviderState) o;

        if (state != that.state) return false;
        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        int result = state;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    public boolean isKnown() {
        return this.state != STATE_UNKNOWN;
    }
}
