package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Switches location collection and tells whether it is on.
 */
public interface ActivityMonitor {
    String getStatus();

    boolean isEnabled();

    boolean isRemoteEnabled();

    Boolean getLocalOverride();

    boolean isDefaultEnabled();

    boolean isLocallyEnabled();

    void setLocalOverride(boolean enabled);

    void setRemoteEnabled(boolean enabled);
}
