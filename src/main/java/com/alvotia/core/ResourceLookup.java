package com.alvotia.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility class for resolving application resources.
 *
 * Provides methods to check resource existence and resolve multiple resources
 * from string keys. Uses singleton pattern with cached instance.
 */
public class ResourceLookup {
    @RuntimeMarker
    private static final AtomicReference<ResourceLookup> INSTANCE = new AtomicReference<>();

    private static ResourceLookup getInstance() {
        AtomicReference<ResourceLookup> holder = INSTANCE;
        ResourceLookup value = holder.get();
        if (value == null) {
            holder.compareAndSet(null, new ResourceLookup());
            value = holder.get();
        }
        return value;
    }

    /**
     * Checks if a resource exists.
     *
     * @param context Android context
     * @param resourceName Name of the resource to check
     * @param resourceType Type of resource (e.g., "string", "color")
     * @return true if resource exists
     */
    public static boolean hasResource(Context context,
                                      String resourceName,
                                      String resourceType) {
        return getInstance().hasResourceInstance(context, resourceName, resourceType);
    }

    /**
     * Instance method to resolve multiple resources.
     *
     * Supports resource types: "string", "bool".
     *
     * @param context Android context
     * @param resourcesWithType Map of resource names to resource types
     * @return Map of resource names to resolved values
     */
    public Map<String, Object> resolveResources(Context context, Map<String, String> resourcesWithType) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        Map<String, Object> resourcesMap = new HashMap<>();
        for (Map.Entry<String, String> entry : resourcesWithType.entrySet()) {
            String key = entry.getKey();
            String type = entry.getValue();
            int resourceId = resources.getIdentifier(key, type, packageName);
            if (resourceId > 0) {
                switch (type) {
                    case "string":
                        resourcesMap.put(key, resources.getString(resourceId));
                        break;
                    case "bool":
                        resourcesMap.put(key, resources.getBoolean(resourceId));
                        break;
                }
            }
        }
        return resourcesMap;
    }

    /**
     * Static method to resolve multiple resources from string keys.
     *
     * Convenience method that wraps the singleton instance method.
     *
     * @param context Android context
     * @param resourceNameWithType Map of resource names to resource types
     * @return Map of resource names to resolved values
     */
    public static Map<String, Object> resolveAll(Context context, Map<String, String> resourceNameWithType) {
        return getInstance().resolveResources(context, resourceNameWithType);
    }

    /**
     * Instance method to check resource existence.
     *
     * @param context Android context
     * @param resourceName Name of the resource to check
     * @param resourceType Type of resource (e.g., "string", "color")
     * @return true if resource exists, false otherwise
     */
    public boolean hasResourceInstance(Context context,
                                       String resourceName,
                                       String resourceType) {
        return context.getResources().getIdentifier(resourceName,
                                       resourceType,
                                       context.getPackageName()) > 0;
    }

    public static void reset() {
        INSTANCE.set(null);
    }
}
