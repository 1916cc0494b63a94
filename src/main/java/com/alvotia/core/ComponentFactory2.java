/*
 * Builds the four components that the ComponentFactory interface hands out, all from one Android
 * Context. ComponentFactoryBuilder collects the context, and build() checks that it is not null
 * before the private constructor runs. The constructor creates each component once, so every
 * getter returns the same instance on every call.
 */
package com.alvotia.core;

import android.content.Context;

public class ComponentFactory2 implements ComponentFactory {
    private final DeviceComponent deviceProvider;
    /**
     * Holds the AndroidKeyStoreManager that getKeyStoreManager() returns.
     */
    private final KeyStoreManager locationProvider;
    private final DataProvider storageProvider;
    private final PreferenceStore2 networkProvider;

    private ComponentFactory2(ComponentFactoryBuilder builder) {
        // ContextSupport stays null when Validations.isContextSupported() is false, and
        // PreferenceStoreImpl receives that null as it is.
        ContextSupport contextSupport = null;
        if (Validations.isContextSupported()) {
            contextSupport = ContextSupport.create(builder.context);
        }
        networkProvider = new PreferenceStoreImpl(builder.context, contextSupport, StorageFactory.create(builder.context));
        deviceProvider = new DeviceComponentImpl(builder.context);
        storageProvider = new AppPackageInfo(builder.context, Policy.getDefault());
        locationProvider = new AndroidKeyStoreManager(builder.context);
    }

    @Override
    public DeviceComponent getDeviceComponent() {
        return deviceProvider;
    }

    @Override
    public KeyStoreManager getKeyStoreManager() {
        return locationProvider;
    }

    @Override
    public DataProvider getDataProvider() {
        return storageProvider;
    }

    @Override
    public PreferenceStore2 getPreferenceStore() {
        return networkProvider;
    }

    public static class ComponentFactoryBuilder {
        public Context context;

        public ComponentFactoryBuilder withContext(Context context) {
            this.context = context;
            return this;
        }

        public ComponentFactory2 build() {
            Validations.checkNotNull(context);
            return new ComponentFactory2(this);
        }
    }
}
