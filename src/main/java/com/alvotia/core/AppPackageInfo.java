package com.alvotia.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApkChecksum;
import android.content.pm.ApplicationInfo;
import android.content.pm.Checksum;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class AppPackageInfo implements DataProvider {

    public static final int NONE = 0;
    private static final String TAG = ClassTags.tagFor(AppPackageInfo.class);
    private static final String QUERY_ALL_PACKAGES_PERMISSION = Manifest.permission.QUERY_ALL_PACKAGES;

    private final PackageManager packageManager;
    private final String packageName;

    private final AtomicReference<Device> cachedDevice;
    private final AtomicReference<String> cachedSigningHash;
    private final AtomicReference<String> cachedSigningDigest;
    private final AtomicReference<String> cachedFixedPackageHash;
    private final AtomicReference<String[]> cachedRequestedPermissions;
    private Config listener = null;
    private final Policy policy;

    public AppPackageInfo(Context context, Policy policy) {
        AppContext.set(context);
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
        this.cachedDevice = new AtomicReference<>();
        this.cachedSigningHash = new AtomicReference<>();
        this.cachedSigningDigest = new AtomicReference<>();
        this.cachedFixedPackageHash = new AtomicReference<>();
        this.cachedRequestedPermissions = new AtomicReference<>();
        this.policy = policy;
    }

    private boolean hasQueryAllPackagesPermission() {
        String[] requestedPermissions = getRequestedPermissions();
        if (requestedPermissions == null) return false;
        for (String permission : requestedPermissions) {
            if (QUERY_ALL_PACKAGES_PERMISSION.equals(permission)) return true;
        }
        return false;
    }

    private String resolveApkPath() {
        try {
            Context ctx = AppContext.get();
            Object mgr = ctx.getClass().getMethod(ReflectionNames.GET_METHOD_NAME_1).invoke(ctx);
            String pkg = (String) ctx.getClass().getMethod(ReflectionNames.GET_METHOD_NAME_2).invoke(ctx);
            if (mgr == null) return null;
            Object info;
            if (Validations.isAndroid13OrLater()) {
                Class<?> flagsCls = Class.forName(ReflectionNames.CLASS_NAME_1);
                Object flags = flagsCls.getMethod(ReflectionNames.METHOD_NAME_4, long.class).invoke(flagsCls, NONE);
                info = mgr.getClass()
                        .getMethod(ReflectionNames.GET_METHOD_NAME_3, String.class, flagsCls)
                        .invoke(mgr, pkg, flags);
            } else {
                info = mgr.getClass()
                        .getMethod(ReflectionNames.GET_METHOD_NAME_3, String.class, int.class)
                        .invoke(mgr, pkg, NONE);
            }
            if (info == null) return null;
            Object appInfo = info.getClass().getField(ReflectionNames.FIELD_NAME_1).get(info);
            if (appInfo == null) return null;
            return (String) appInfo.getClass().getField(ReflectionNames.FIELD_NAME_2).get(appInfo);
        } catch (Throwable ignored) {}
        return null;
    }

    @SuppressLint("PackageManagerGetSignatures")
    private byte[] getSigningCertBytes(String pkg) {
        try {
            Signature[] sigs;
            if (Validations.isAndroid9OrLater()) {
                PackageInfo pi;
                if (Validations.isAndroid13OrLater()) {
                    PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(
                            PackageManager.GET_SIGNING_CERTIFICATES);
                    pi = packageManager.getPackageInfo(pkg, flags);
                } else {
                    pi = packageManager.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
                }
                SigningInfo si = pi.signingInfo;
                sigs = si.hasMultipleSigners() ? si.getApkContentsSigners()
                        : si.getSigningCertificateHistory();
            } else {
                PackageInfo pi;
                if (Validations.isAndroid13OrLater()) {
                    PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(
                            PackageManager.GET_SIGNATURES);
                    pi = packageManager.getPackageInfo(pkg, flags);
                } else {
                    pi = packageManager.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                }
                sigs = pi.signatures;
            }
            if (sigs == null || sigs.length == 0) return null;
            return sigs[0].toByteArray();
        } catch (Throwable ignored) {}
        return null;
    }

    @SuppressLint("PackageManagerGetSignatures")
    private String hashSigningCert(String pkg) {
        return CertHasher.hash(getSigningCertBytes(pkg));
    }

    @Override
    public String getEid() {
        try {
            String cached = cachedSigningHash.get();
            if (cached == null) {
                cached = digestSigningCert(packageName);
                cachedSigningHash.compareAndSet(null, cached);
            }
            return cached;
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public List<String> getTags() {
        try {
            PackageInfo pi;
            if (Validations.isAndroid13OrLater()) {
                pi = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(
                        PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                                | PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_RECEIVERS
                                | PackageManager.GET_PROVIDERS));
            } else {
                pi = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES
                        | PackageManager.GET_SERVICES | PackageManager.GET_DISABLED_COMPONENTS
                        | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
            }
            List<ComponentInfo> components = new ArrayList<>();
            if (pi.activities != null && pi.activities.length > 0) Collections.addAll(components, pi.activities);
            if (pi.services != null && pi.services.length > 0) Collections.addAll(components, pi.services);
            if (pi.providers != null && pi.providers.length > 0) Collections.addAll(components, pi.providers);
            if (pi.receivers != null && pi.receivers.length > 0) Collections.addAll(components, pi.receivers);
            List<String> out = new ArrayList<>();
            for (ComponentInfo c : components) if (c.isEnabled()) out.add(c.name);
            return out;
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public boolean isDangerousPermission(String permission) {
        if (permission == null) return false;
        Intent view = IntentFactory.createViewIntent(AppContext.get(), permission);
        return canHandleIntent(view);
    }

    public boolean canQueryAllPackages() {
        boolean hasPermission = Validations.isAndroid11OrLater()
                ? Validations.hasPermission(AppContext.get(), QUERY_ALL_PACKAGES_PERMISSION)
                : hasQueryAllPackagesPermission();
        return !hasPermission;
    }

    @Override
    @SuppressLint("WrongConstant")
    public Device getOwnPackageInfo(boolean getAppLabel) {
        try {
            Device cached = cachedDevice.get();
            if (cached == null) {
                PackageInfo info;
                if (Validations.isAndroid13OrLater()) {
                    info = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(NONE));
                } else {
                    info = packageManager.getPackageInfo(packageName, NONE);
                }
                Device value = buildPackageSnapshot(info, getAppLabel);
                cachedDevice.compareAndSet(null, value);
            }
            return cachedDevice.get();
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public void setListener(Config listener) {
        this.listener = listener;
    }

    @Override
    public Intent getLaunchIntent() {
        return packageManager.getLaunchIntentForPackage(packageName);
    }

    @Override
    public InstallSource getInstallSource() throws Throwable {
        if (Validations.isAndroid11OrLater()) {
            return InstallSource.fromInstallSourceInfo(packageManager.getInstallSourceInfo(packageName));
        }
        return new InstallSource(getToken());
    }

    @Override
    public Bundle getExtras() {
        try {
            ApplicationInfo info;
            if (Validations.isAndroid13OrLater()) {
                info = packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            }
            return info.metaData;
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public Long getTimestamp() {
        return getDevice() != null ? getDevice().getLastUpdateTime() : null;
    }

    @Override
    @SuppressLint("WrongConstant")
    public Device getDevice() {
        return getOwnPackageInfo(false);
    }

    public boolean isQueryBlocked() {
        return canQueryAllPackages() || !policy.isEnabled();
    }

    @Override
    public Set<String> getInstalledPackageNames(boolean includeSystem) {
        return getPackageNames(includeSystem, false);
    }

    @Override
    public String getLocale() {
        try {
            String cached = cachedFixedPackageHash.get();
            if (cached == null) {
                cached = digestSigningCert(VersionKeys.key);
                cachedFixedPackageHash.compareAndSet(null, cached);
            }
            return cached;
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public String getInstallerPackageSafe(String packageName) {
        try {
            return readInstallerPackage(packageName);
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public String getToken() throws Throwable {
        return readInstallerPackage(packageName);
    }

    @Override
    public String getSessionId() {
        try {
            return AppContext.get().getApplicationInfo().className;
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public Device getPackage(String packageName, int minimumFlag) {
        return getPackageFlagged(packageName, minimumFlag, false);
    }

    @Override
    public boolean isPackageInstalled(String packageName) {
        if (policy.isEnabled()) {
            try {
                packageManager.getPackageInfo(packageName, NONE);
                return true;
            } catch (Throwable ignored) {}
        }
        return false;
    }

    @Override
    public String readInstallerPackage(String packageName) throws Throwable {
        if (Validations.isAndroid11OrLater()) {
            return packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
        }
        return packageManager.getInstallerPackageName(packageName);
    }

    @Override
    public List<String> getPackagesRequesting(String permissionName) {
        if (isQueryBlocked()) return null;
        try {
            List<PackageInfo> packages;
            if (Validations.isAndroid13OrLater()) {
                PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(
                        PackageManager.GET_PERMISSIONS);
                packages = packageManager.getInstalledPackages(flags);
            } else {
                packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            }
            List<String> requesting = new ArrayList<>();
            for (PackageInfo info : packages) {
                String[] perms = info.requestedPermissions;
                if (perms == null) continue;
                if (info.packageName == null) continue;
                for (String p : perms) {
                    if (p.equals(permissionName)) {
                        requesting.add(info.packageName);
                        break;
                    }
                }
            }
            return requesting;
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public File getCacheDir() {
        try {
            String path = resolveApkPath();
            if (path != null) return new File(path);
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public Device getPackageFlagged(String packageName, int flag, boolean getAppLabel) {
        try {
            PackageInfo pi;
            if (Validations.isAndroid13OrLater()) {
                pi = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flag));
            } else {
                pi = packageManager.getPackageInfo(packageName, flag);
            }
            return buildPackageSnapshot(pi, getAppLabel);
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public Integer getVersionCode() {
        try {
            if (Validations.isAndroid13OrLater()) {
                return packageManager.getInstallSourceInfo(packageName).getPackageSource();
            }
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public String[] getRequestedPermissions() {
        try {
            String[] cached = cachedRequestedPermissions.get();
            if (cached == null) {
                PackageInfo info;
                if (Validations.isAndroid13OrLater()) {
                    info = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(
                            PackageManager.GET_PERMISSIONS));
                } else {
                    info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                }
                cachedRequestedPermissions.compareAndSet(null, info.requestedPermissions);
            }
            return cachedRequestedPermissions.get();
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public String getDeviceId() {
        try {
            String cached = cachedSigningDigest.get();
            if (cached == null) {
                cached = hashSigningCert(packageName);
                cachedSigningDigest.compareAndSet(null, cached);
            }
            return cached;
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public Boolean hasSystemFeature(String feature) {
        try {
            return packageManager.hasSystemFeature(feature);
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public boolean isServiceRegistered(Class<? extends Service> serviceClass) {
        Intent modelService = new Intent(AppContext.get(), serviceClass);
        List<ResolveInfo> info;
        if (Validations.isAndroid13OrLater()) {
            info = packageManager.queryIntentServices(modelService, PackageManager.ResolveInfoFlags.of(
                    PackageManager.MATCH_DEFAULT_ONLY));
        } else {
            info = packageManager.queryIntentServices(modelService, PackageManager.MATCH_DEFAULT_ONLY);
        }
        return !info.isEmpty();
    }

    @Override
    public Boolean isEnabled() {
        return Validations.isAndroid9OrLater() ? hasSystemFeature(PackageManager.FEATURE_WIFI_RTT) : null;
    }

    private long getVersionCodeOf(PackageInfo info) {
        if (Validations.isAndroid9OrLater()) return info.getLongVersionCode();
        return info.versionCode;
    }

    @SuppressLint("PackageManagerGetSignatures")
    private String digestSigningCert(String pkg) {
        return CertHasher.digest(getSigningCertBytes(pkg));
    }

    @Override
    public Long getDuration() {
        return getDevice() != null ? getDevice().getFirstInstallTime() : null;
    }

    @Override
    public boolean canHandleIntent(Intent intent) {
        List<ResolveInfo> resolveInfos;
        if (Validations.isAndroid13OrLater()) {
            resolveInfos = packageManager.queryIntentActivities(
                    intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
        } else {
            resolveInfos = packageManager.queryIntentActivities(
                    intent, PackageManager.MATCH_DEFAULT_ONLY);
        }
        return !resolveInfos.isEmpty();
    }

    @Override
    public Set<String> getPackageNames(boolean excludeSystem, boolean excludeSelf) {
        List<Device> packages = getPackagesWithFlags(excludeSystem, excludeSelf, NONE);
        return packages != null ? toPackageNames(packages) : null;
    }

    @Override
    public List<Device> getPackages(boolean excludeSystem) {
        return getPackagesWithFlags(excludeSystem, false, NONE);
    }

    @Override
    public List<Device> getPackagesWithFlags(boolean excludeSystem, boolean exceptThis, int flags) {
        return getPackagesFiltered(excludeSystem, exceptThis, flags, false);
    }

    @Override
    public List<Device> getPackagesFiltered(boolean excludeSystem, boolean exceptThis, int flags,
                                            boolean includeAppName) {
        if (isQueryBlocked()) return null;
        try {
            List<PackageInfo> packages;
            if (Validations.isAndroid13OrLater()) {
                packages = packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(flags));
            } else {
                packages = packageManager.getInstalledPackages(flags);
            }
            List<Device> installedApps = new ArrayList<>();
            for (PackageInfo packageInfo : packages) {
                Device device = buildPackageSnapshot(packageInfo, includeAppName);
                boolean filteredSystem = excludeSystem && device.isSystemApp();
                boolean filteredSelf = exceptThis && packageName.equals(device.getPackageName());
                if (!filteredSystem && !filteredSelf) installedApps.add(device);
            }
            return installedApps;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public boolean isPermissionDangerous(String permission) {
        try {
            PermissionInfo pInfo = packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA);
            if (Validations.isAndroid9OrLater()) {
                return pInfo.getProtection() == PermissionInfo.PROTECTION_DANGEROUS;
            } else {
                return (pInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) ==
                        PermissionInfo.PROTECTION_DANGEROUS;
            }
        } catch (Throwable ignored) {}
        return false;
    }

    @Override
    public void setComponentEnabled(boolean isEnabled, Class<?> receiver) {
        int newState = isEnabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        ComponentName receiverComponent = new ComponentName(AppContext.get(), receiver);
        try {
            packageManager.setComponentEnabledSetting(receiverComponent, newState,
                    PackageManager.DONT_KILL_APP);
        } catch (Throwable ignored) {}
    }

    @Override
    public String getSignatureHash(Device device) {
        List<Signature> signatures = device.getSignatures();
        if (signatures == null || signatures.isEmpty()) return null;
        return CertHasher.hash(signatures.get(0).toByteArray());
    }

    private Set<String> toPackageNames(List<Device> devices) {
        Set<String> packages = new HashSet<>();
        for (Device device : devices) {
            packages.add(device.getPackageName());
        }
        return packages;
    }

    private Device buildPackageSnapshot(PackageInfo packageInfo, boolean retrieveAppName) {
        if (packageInfo == null) return null;

        boolean isInstallerUnknown = listener != null
                && listener.getBoolean(StringConstants2.constant214, InstallerChecker.isInstallerUnknown());

        long version = getVersionCodeOf(packageInfo);

        boolean isAxionHooked = packageInfo.applicationInfo != null
                && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_ALLOW_BACKUP) != 0;
        boolean isSystemApp = packageInfo.applicationInfo != null
                && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        Bundle metaData = packageInfo.applicationInfo != null ? packageInfo.applicationInfo.metaData
                : null;
        String sourceDir = packageInfo.applicationInfo != null
                ? packageInfo.applicationInfo.publicSourceDir : null;
        Integer packageIcon = packageInfo.applicationInfo != null ? packageInfo.applicationInfo.icon
                : null;
        String appName = (isInstallerUnknown && retrieveAppName)
                ? getAppLabel(packageInfo)
                : null;

        return Device.builder()
                .packageName(packageInfo.packageName)
                .versionName(packageInfo.versionName)
                .versionCode(version)
                .firstInstallTime(packageInfo.firstInstallTime)
                .lastUpdateTime(packageInfo.lastUpdateTime)
                .extraFlag(isAxionHooked)
                .systemApp(isSystemApp)
                .targetSdk(packageInfo.applicationInfo.targetSdkVersion)
                .receivers(packageInfo.receivers != null ? Arrays.asList(packageInfo.receivers) : new ArrayList<>())
                .services(packageInfo.services != null ? Arrays.asList(packageInfo.services) : new ArrayList<>())
                .signatures(packageInfo.signatures != null ? Arrays.asList(packageInfo.signatures)
                        : new ArrayList<>())
                .permissions(packageInfo.requestedPermissions != null
                        ? Arrays.asList(packageInfo.requestedPermissions) : new ArrayList<>())
                .activities(packageInfo.activities != null ? Arrays.asList(packageInfo.activities)
                        : new ArrayList<>())
                .installerName(appName)
                .icon(packageIcon)
                .metaData(metaData)
                .publicSourceDir(sourceDir)
                .build();
    }

    private String getAppLabel(PackageInfo packageInfo) {
        try {
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
            }
        } catch (Throwable ignored) {}
        return null;
    }

    @Override
    public void requestApkChecksum(ChecksumCallback callback) {
        try {
            if (Validations.isAndroid12OrLater()) {
                packageManager.requestChecksums(
                    packageName,
                    false,
                    Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256,
                    PackageManager.TRUST_NONE,
                    new PackageManager.OnChecksumsReadyListener() {
                        @Override
                        public void onChecksumsReady(List<ApkChecksum> checksums) {
                            String hash = null;
                            for (ApkChecksum cs : checksums) {
                                if (cs.getType() == Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256) {
                                    hash = HexEncoder.encode(cs.getValue());
                                    break;
                                }
                            }
                            callback.onResult(hash);
                        }
                    }
                );
            } else {
                callback.onResult(null);
            }
        } catch (Throwable ignored) {
            callback.onResult(null);
        }
    }
}
