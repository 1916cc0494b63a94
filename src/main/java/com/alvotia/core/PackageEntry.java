package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PackageEntry implements JsonConvertible {

    public String packageName;
    public String installerPackageName;
    public Boolean active;

    public PackageEntry(final InstalledPackage installedPackage) {
        packageName = installedPackage.getPackageName();
        installerPackageName = installedPackage.getInstallerPackageName();
        active = installedPackage.getActive();
    }

    public PackageEntry(final JSONObject packageEntryAsJson) throws JsonParseException {
        this();
        fromJson(packageEntryAsJson);
    }

    public static Map<String, Serializable> toPackageMap(final InstalledPackage installedPackage) {
        final Map<String, Serializable> packageProperties = new HashMap<>();
        if (installedPackage != null) {
            packageProperties.put("pkg", installedPackage.getPackageName());
            packageProperties.put("inst_pkg", installedPackage.getInstallerPackageName());
            packageProperties.put("", installedPackage.getActive());
        }
        return packageProperties;
    }

    public static Map<String, Serializable> toNamedMap(final InstalledPackage installedPackage) {
        final Map<String, Serializable> packageProperties = new HashMap<>();
        if (installedPackage != null) {
            packageProperties.put(PackageKeys.PACKAGE_NAME, installedPackage.getPackageName());
            packageProperties.put(PackageKeys.ACTIVE, installedPackage.getActive());
            packageProperties.put(PackageKeys.INSTALLER_PACKAGE_NAME, installedPackage.getInstallerPackageName());
        }
        return packageProperties;
    }

    public static ArrayList<Map<String, Serializable>> toPackageMaps(final List<InstalledPackage> installedPackages) {
        if (installedPackages != null) {
            final ArrayList<Map<String, Serializable>> packages = new ArrayList<>();
            for (InstalledPackage installedPackage : installedPackages) {
                packages.add(toPackageMap(installedPackage));
            }
            return packages;
        }
        return null;
    }

    public static ArrayList<Map<String, Serializable>> toNamedMaps(final List<InstalledPackage> installedPackages) {
        if (installedPackages != null) {
            final ArrayList<Map<String, Serializable>> packages = new ArrayList<>();
            for (InstalledPackage installedPackage : installedPackages) {
                packages.add(toNamedMap(installedPackage));
            }
            return packages;
        }
        return null;
    }

    public InstalledPackage toPackage() {
        return new InstalledPackage(packageName, installerPackageName, active);
    }

    public PackageEntry() {

    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return PackageEntryJsonCodec.toJsonObject(this);
    }

    @Override
    public void fromJson(final JSONObject json) throws JsonParseException {
        PackageEntryJsonCodec.populateFromJson(this, json);
    }

}
