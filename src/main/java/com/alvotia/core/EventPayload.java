package com.alvotia.core;

import java.util.List;
import java.util.Set;

public class EventPayload {

    public String source;
    public String version;
    public String installId;
    public String userAgent;
    public String deviceId;
    public Long timeMillis;
    public Integer batchSize;
    public Integer priority;
    public Integer attempts;
    public Boolean enabled;
    public ConsentSet location;
    public List<String> timestamps;
    public List<String> events;
    public List<String> excludedApps;

    public List<String> sensors;
    public Set<String> flags;
    public Set<String> permissions;
    public String os;
    public String appId;
    public String packageName;
    public String buildId;
    public String sessionId;

    public List<String> hosts;
    public String model;
    public String carrier;
    public String region;
    public Float accuracy;

    public String getPackageName() {
        return packageName;
    }

    public List<String> getExcludedApps() {
        return excludedApps;
    }

    public List<String> getEvents() {
        return events;
    }

    public List<String> getTimestamps() {
        return timestamps;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public Set<String> getFlags() {
        return flags;
    }

    public List<String> getSensors() {
        return sensors;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }

    public ConsentSet getLocation() {
        return location;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setAttempts(Integer attempts) {
        this.attempts = attempts;
    }

    public Integer getAttempts() {
        return attempts;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getBuildId() {
        return buildId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }

    public Integer getBatchSize() {
        return batchSize;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getOs() {
        return os;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent= userAgent;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setSensors(List<String> sensors) {
        this.sensors = sensors;
    }

    public String getAppId() {
        return appId;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public void setExcludedApps(List<String> excludedApps) {
        this.excludedApps = excludedApps;
    }

    public void setTimestamps(List<String> timestamps) {
        this.timestamps = timestamps;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setPermissions(Set<String> permissions) {
        this.permissions = permissions;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setEvents(List<String> events) {
        this.events = events;
    }

    public void setLocation(ConsentSet location) {
        this.location = location;
    }

    public void setFlags(Set<String> flags) {
        this.flags = flags;
    }
}
