/*
 * Declares what a provider implementation must supply: identifiers, tags and session checks,
 * device lookups, permission and component state, intent data, configuration, callbacks and cache
 * locations. No behaviour lives here. Callers depend only on these signatures, so changing any of
 * them touches every implementation.
 */
package com.alvotia.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.Set;

public interface DataProvider {
    String getEid();
    List<String> getTags();
    String getSessionId();
    boolean hasSessionId(String str);
    /**
     * The getDevice and getDevices overloads differ only in their flags and arguments; what each
     * flag does is decided by the implementation.
     */
    Device getDevice(boolean goodToWait);
    Boolean getBooleanValue(String str);
    String getDeviceId();
    Device getDevice(String str, int i, boolean checkPermissions);
    Device getDevice(String str, int i);
    String getDeviceName(Device device);
    List<Device> getDevices(boolean computeIfAbsent);
    List<Device> getDevices(boolean filterNonVisible, boolean sort, int limit);
    List<Device> getDevices(boolean filterNonVisible, boolean sort, int limit, boolean readFromFile);
    Set<String> getKeys(boolean createIfNull, boolean forceCreate);
    void setConfig(Config config);
    void setChecksumCallback(ChecksumCallback callback);
    void setComponentState(boolean enabled, Class<?> serviceClass);
    boolean canHandle(Intent intent);
    boolean isServiceRunning(Class<? extends Service> cls);
    boolean hasPermission(String permission);
    String[] getPermissions();
    Intent getIntent();
    boolean isValid(String scheme);
    /**
     * getResult, getValue and getToken declare Throwable, so callers must catch or rethrow
     * Throwable, errors included.
     */
    InstallSource getResult() throws Throwable;
    Bundle getExtras();
    /**
     * The boxed return types Long, Boolean and Integer let an implementation return null, so
     * unboxing the result directly can throw NullPointerException.
     */
    Long getTimestamp();
    Device getDevice();
    String getValue(String str) throws Throwable;
    Long getDuration();
    Boolean isEnabled();
    List<String> getList(String str);
    Set<String> getSet(boolean storeSourceDetails);
    String getLocale();
    Integer getVersionCode();
    File getCacheDir();
    String getCacheDir(String name);
    String getToken() throws Throwable;
}
