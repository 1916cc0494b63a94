package com.alvotia.core;

/**
 * An app installed on the device: its package, the package that installed it, and whether it is active.
 */
public class InstalledPackage {
    private final String packageName;
    private final String installerPackageName;
    private final Boolean active;

    public InstalledPackage(String packageName, String installerPackageName, Boolean active) {
        this.packageName = packageName;
        this.installerPackageName = installerPackageName;
        this.active = active;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getInstallerPackageName() {
        return installerPackageName;
    }

    public Boolean getActive() {
        return active;
    }
}
