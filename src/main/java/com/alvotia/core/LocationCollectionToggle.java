/*
 * Decides whether location collection runs by combining a local setting with a remote flag, and
 * pushes each change to the controller obtained from AppConfig. The local state is the runtime
 * override when one has been set, otherwise the default, and collection counts as enabled only
 * when the local state and the remote flag are both true. Each setter stores its value in an
 * atomic field and then re-evaluates, enabling and refreshing or disabling the controller.
 */
package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Toggle responsible for controlling whether location collection is enabled, combining a
 * local setting with a remote one.
 */
public class LocationCollectionToggle implements ActivityMonitor {

    private static final String TAG = Logger3.tagFor(LocationCollectionToggle.class);
    /**
     * Both defaults apply when the builder leaves the matching value null, so a toggle built with
     * no settings starts enabled.
     */
    private static final boolean DEFAULT_LOCAL_STATE = true;
    private static final boolean DEFAULT_REMOTE_STATE = true;

    private AtomicBoolean defaultEnabled;
    /**
     * Null means no runtime override has been set, which is why this holds a nullable Boolean
     * instead of using an AtomicBoolean.
     */
    private AtomicReference<Boolean> localOverride;
    private AtomicBoolean remoteEnabled;

    /**
     * Building the toggle does not touch the controller; only the two setters call
     * syncCollectionState.
     */
    private LocationCollectionToggle(Builder builder) {
        Boolean defaultEnabledRaw = Builder.getDefaultEnabled(builder);
        defaultEnabled = new AtomicBoolean(
                defaultEnabledRaw != null ? defaultEnabledRaw : DEFAULT_LOCAL_STATE);
        localOverride = new AtomicReference<>(Builder.getLocalOverride(builder));
        Boolean remoteEnabledBuilder = Builder.getRemoteDefault(builder);
        remoteEnabled = new AtomicBoolean(
                remoteEnabledBuilder != null ? remoteEnabledBuilder : DEFAULT_REMOTE_STATE);
    }

    private void syncCollectionState() {
        // Collection is turned on only when the event tracker is active as well as this toggle
        // being enabled; in every other case the controller is told to disable, even if it already
        // was.
        if (ServiceLocator2.getEventTracker().isActive() && isEnabled()) {
            LocationCollectionController controller = AppConfig.getLocationCollectionController();
            controller.enable();
            controller.refresh("location_collection_enabled");
        } else {
            AppConfig.getLocationCollectionController().disable();
        }
    }

    @Override
    public String getStatus() {
        // Local state is checked before remote, so a toggle disabled both locally and remotely
        // reports a locally_disabled status; the two local variants tell an explicit override
        // apart from the default.
        if (!isLocallyEnabled()) {
            return getLocalOverride() != null
                    ? "locally_disabled_at_runtime"
                    : "locally_disabled_by_default";
        }
        if (!isRemoteEnabled()) {
            return "remotely_disabled";
        }
        return "enabled";
    }

    @Override
    public boolean isEnabled() {
        return isLocallyEnabled() && isRemoteEnabled();
    }

    @Override
    public boolean isRemoteEnabled() {
        return remoteEnabled.get();
    }

    @Override
    public Boolean getLocalOverride() {
        return localOverride.get();
    }

    @Override
    public boolean isDefaultEnabled() {
        return defaultEnabled.get();
    }

    @Override
    public boolean isLocallyEnabled() {
        Boolean override = getLocalOverride();
        // A set override always wins over the default, whether it is true or false.
        return (override != null) ? override : isDefaultEnabled();
    }

    @Override
    public void setLocalOverride(boolean enabled) {
        this.localOverride.set(enabled);
        syncCollectionState();
    }

    @Override
    public void setRemoteEnabled(boolean enabled) {
        this.remoteEnabled.set(enabled);
        syncCollectionState();
    }

    public static class Builder {
        private Boolean defaultEnabled;
        private Boolean localOverride;
        private Boolean remoteDefault;

        public static Boolean getRemoteDefault(Builder builder) {
            return builder.remoteDefault;
        }

        public static Boolean getDefaultEnabled(Builder builder) {
            return builder.defaultEnabled;
        }

        public static Boolean getLocalOverride(Builder builder) {
            return builder.localOverride;
        }

        public Builder withRemoteDefault(Boolean enabled) {
            this.remoteDefault = enabled;
            return this;
        }

        public Builder withLocalOverride(Boolean enabled) {
            this.localOverride = enabled;
            return this;
        }

        public Builder withDefaultEnabled(Boolean enabled) {
            this.defaultEnabled = enabled;
            return this;
        }

        public LocationCollectionToggle build() {
            return new LocationCollectionToggle(this);
        }
    }
}
