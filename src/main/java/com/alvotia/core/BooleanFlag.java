package com.alvotia.core;

import androidx.annotation.NonNull;

public class BooleanFlag implements Event3 {

    private final boolean enabled;

    public BooleanFlag(Boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BooleanFlag booleanFlag = (BooleanFlag) obj;

        return this.enabled == booleanFlag.enabled;
    }

    @Override
    public int hashCode() {
        return enabled ? 1 : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
