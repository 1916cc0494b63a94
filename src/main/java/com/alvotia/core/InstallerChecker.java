package com.alvotia.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InstallerChecker {
    private static final List<String> knownInstallers = new ArrayList<>(Arrays.asList(
            InstallerPackages.PRIMARY,
            InstallerPackages.SECONDARY,
            InstallerPackages.TERTIARY,
            InstallerPackages.QUATERNARY));

    public static boolean isInstallerUnknown() {
        String installerPackage = DeviceInfo.getModel();

        return installerPackage == null || !knownInstallers.contains(installerPackage);
    }
}
