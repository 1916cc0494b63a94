package com.alvotia.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class SdkRegistry {
    public enum SdkType {
        COMMON,
        LOCATION,
        INLOCO
    }

    private static final String COMMON_DESCRIPTOR = "com.alvotia.core.CommonSdkDescriptor";
    private static final String LOCATION_DESCRIPTOR = "com.alvotia.core.LocationSdkDescriptor";
    private static final String INLOCO_DESCRIPTOR = "com.alvotia.inl.InlocoSdkDescriptor";
    private static final List<SdkType> ORDER =
            Arrays.asList(SdkType.COMMON, SdkType.LOCATION, SdkType.INLOCO);
    private static final AtomicReference<SdkRegistry> INSTANCE = new AtomicReference<SdkRegistry>();

    private final Map<SdkType, SdkDescriptor> descriptors = new HashMap<SdkType, SdkDescriptor>();


    private SdkRegistry() {
        register(SdkType.COMMON, COMMON_DESCRIPTOR);
        register(SdkType.LOCATION, LOCATION_DESCRIPTOR);
        register(SdkType.INLOCO, INLOCO_DESCRIPTOR);
    }

    public static SdkRegistry getInstance() {
        SdkRegistry registry = INSTANCE.get();

        if (null == registry) {
            INSTANCE.compareAndSet(null, new SdkRegistry());
            registry = INSTANCE.get();
        }

        return registry;
    }

    public List<SdkType> getTypes() {
        return ORDER;
    }

    public Set<String> getSdkNames() {
        final HashSet<String> names = new HashSet<String>();

        for (SdkType type : this.descriptors.keySet()) {
            final SdkDescriptor sdkDescriptor = this.descriptors.get(type);
            if (null != sdkDescriptor) {
                names.add(sdkDescriptor.getName());
            }
        }

        return names;
    }

    public SdkDescriptor getDescriptor(SdkType type) {
        return this.descriptors.get(type);
    }

    private void register(SdkType type, String descriptorClass) {
        final Class<? extends SdkDescriptor> descriptor;
        try {
            descriptor = Class.forName(descriptorClass).asSubclass(SdkDescriptor.class);
            final SdkDescriptor instance = descriptor.newInstance();
            this.descriptors.put(type, instance);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException ex) {
            // Module not bundled in this build; leave it unregistered.
        }
    }
}
