/*
 * Holds client options (an attributes map, client and device keys, an enabled flag, endpoint and
 * region) in final fields. The constructor is private, so instances come only from
 * SettingsBuilder.build. The builder collects values through chained setters, and the constructor
 * reads them back through the builder's static getters. toBuilder goes the other way, so a copy
 * with a few changed values can be built. Equality and hash code cover all six fields and treat
 * two nulls as equal.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

public class ClientSettings implements Event3 {

  private final Map<String, Serializable> attributes;

  private final String clientKey;

  private final String deviceKey;

  private final boolean enabled;

  private final String endpoint;

  private final String region;

  /**
   * Values are read once, at build time, so later setter calls on the same builder leave this
   * instance unchanged. The attributes map, however, is kept by reference and not copied.
   */
  private ClientSettings(SettingsBuilder builder) {
    attributes = SettingsBuilder.getAttributes(builder);
    clientKey = SettingsBuilder.getClientKey(builder);
    deviceKey = SettingsBuilder.getDeviceKey(builder);
    enabled = SettingsBuilder.getEnabled(builder);
    endpoint = SettingsBuilder.getEndpoint(builder);
    region = SettingsBuilder.getRegion(builder);

  }

  public String getEndpoint() {
    return endpoint;
  }

  public String getRegion() {
    return region;
  }

  public String getClientKey() {
    return clientKey;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ClientSettings settings = (ClientSettings) o;

    if (enabled != settings.enabled) return false;
    // Each field is compared null-safely: two nulls match, while a null against a non-null value
    // does not.
    if (attributes != null ? !attributes.equals(settings.attributes) : settings.attributes != null)
      return false;
    if (clientKey != null ? !clientKey.equals(settings.clientKey) : settings.clientKey != null)
      return false;
    if (deviceKey != null ? !deviceKey.equals(settings.deviceKey) : settings.deviceKey != null)
      return false;
    if (endpoint != null ? !endpoint.equals(settings.endpoint) : settings.endpoint != null)
      return false;
    return region != null ? region.equals(settings.region) : settings.region == null;

  }

  /**
   * Seeds a new builder with the current values, passing the same attributes map instance. Change
   * fields on it and call build to get a modified copy.
   */
  public SettingsBuilder toBuilder() {
    return new SettingsBuilder()
      .setAttributes(attributes)
      .setClientKey(clientKey)
      .setDeviceKey(deviceKey)
      .setEnabled(enabled)
      .setEndpoint(endpoint)
      .setRegion(region);
  }

  @Override
  public int hashCode() {
    // Folds the fields in with multiplier 31, using 0 for nulls and 1 or 0 for enabled. The fields
    // are the ones equals compares, so equal settings always give equal hashes.
    int result = attributes != null ? attributes.hashCode() : 0;
    result = 31 * result + (clientKey != null ? clientKey.hashCode() : 0);
    result = 31 * result + (deviceKey != null ? deviceKey.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (endpoint != null ? endpoint.hashCode() : 0);
    result = 31 * result + (region != null ? region.hashCode() : 0);
    return result;
  }

  public Map<String, Serializable> getAttributes() {
    return attributes;
  }

  @Override
  public String toString() {
    // Delegates to Object, so the text shows the class name and hash code, not the field values.
    return super.toString();
  }


  public String getDeviceKey() {
    return deviceKey;
  }

  public static class SettingsBuilder {

    private Map<String, Serializable> attributes;
    private String clientKey;
    private String deviceKey;
    /**
     * Defaults to false, so settings built without a setEnabled call are disabled.
     */
    private boolean enabled;
    private String endpoint;
    private String region;
    public SettingsBuilder() {

    }

    /**
     * These static accessors let the outer class's private constructor read builder state. They
     * return null for anything never set.
     */
    public static boolean getEnabled(SettingsBuilder builder) {
      return builder.enabled;
    }

    public static String getDeviceKey(SettingsBuilder builder) {
      return builder.deviceKey;
    }

    public static Map getAttributes(SettingsBuilder builder) {
      return builder.attributes;
    }

    public static String getRegion(SettingsBuilder builder) {
      return builder.region;
    }

    public static String getClientKey(SettingsBuilder builder) {
      return builder.clientKey;
    }

    public static String getEndpoint(SettingsBuilder builder) {
      return builder.endpoint;
    }

    public SettingsBuilder setDeviceKey(String deviceKey) {
      this.deviceKey = deviceKey;
      return this;
    }

    public SettingsBuilder setEndpoint(String endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    public SettingsBuilder setAttributes(final Map<String, Serializable> attributes) {
      this.attributes = attributes;
      return this;
    }

    public SettingsBuilder setRegion(final String region) {
      this.region = region;
      return this;
    }

    public SettingsBuilder setClientKey(String clientKey) {
      this.clientKey = clientKey;
      return this;
    }

    public SettingsBuilder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /**
     * Performs no validation: unset strings and the map stay null in the result.
     */
    public ClientSettings build() {
      return new ClientSettings(this);
    }
  }

}
