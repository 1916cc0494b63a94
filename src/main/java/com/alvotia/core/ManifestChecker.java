package com.alvotia.core;

import android.content.pm.ComponentInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells whether the app's manifest declares the given components.
 */
public class ManifestChecker {

    private final Context context;

    private ManifestChecker(Context context) {
        this.context = context;
    }

    public static ManifestChecker forContext(Context context) {
        return new ManifestChecker(context);
    }

    public boolean hasComponents(List<String> componentNames) {
        if (componentNames == null || componentNames.isEmpty()) {
            return true;
        }
        Set<String> declared = new HashSet<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS
                            | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS);
            addAll(declared, info.activities);
            addAll(declared, info.receivers);
            addAll(declared, info.services);
            addAll(declared, info.providers);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return declared.containsAll(componentNames);
    }

    private static void addAll(Set<String> names, ComponentInfo[] components) {
        if (components != null) {
            for (ComponentInfo component : components) {
                names.add(component.name);
            }
        }
    }
}
