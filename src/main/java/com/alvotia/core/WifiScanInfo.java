package com.alvotia.core;

import android.net.wifi.ScanResult;

public class WifiScanInfo {

  private final String ssid;

  private final String bssid;

  private final String capabilities;

  private final int frequency;

  private final int level;

  private final CharSequence venueName;

  private final Long timestamp;

  private final Integer channelWidth;

  public CharSequence getVenueName() {
    return venueName;
  }

  public int getFrequency() {
    return frequency;
  }

  public Integer getChannelWidth() {
    return channelWidth;
  }

  public String getBssid() {
    return bssid;
  }

  public String getSsid() {
    return ssid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    WifiScanInfo that = (WifiScanInfo) o;

    if (frequency != that.frequency) return false;
    if (level != that.level) return false;
    if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) return false;
    if (bssid != null ? !bssid.equals(that.bssid) : that.bssid != null) return false;
    if (capabilities != null
        ? !capabilities.equals(that.capabilities)
        : that.capabilities != null) {
      return false;
    }
    if (venueName != null ? !venueName.equals(that.venueName) : that.venueName != null)
      return false;
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
      return false;
    return channelWidth != null
        ? channelWidth.equals(that.channelWidth)
        : that.channelWidth == null;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  @Override
  public int hashCode() {
    int result = ssid != null ? ssid.hashCode() : 0;
    result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
    result = 31 * result + (capabilities != null ? capabilities.hashCode() : 0);
    result = 31 * result + level;
    result = 31 * result + frequency;
    result = 31 * result + (venueName != null ? venueName.hashCode() : 0);
    result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
    result = 31 * result + (channelWidth != null ? channelWidth.hashCode() : 0);
    return result;
  }

  public String getCapabilities() {
    return capabilities;
  }

  @Override
  public String toString() {
    return super.toString();
  }

  public int getLevel() {
    return level;
  }

  private WifiScanInfo(Builder builder) {
    this.ssid = builder.ssid;
    this.bssid = builder.bssid;
    this.capabilities = builder.capabilities;
    this.frequency = builder.frequency;
    this.level = builder.level;
    this.venueName = builder.venueName;
    this.timestamp = builder.timestamp;
    this.channelWidth = builder.channelWidth;
  }

  public static class Builder {
    private String ssid;

    private String bssid;

    private String capabilities;

    private int frequency;

    private int level;

    private CharSequence venueName;

    private Long timestamp;

    private Integer channelWidth;

    private Builder() {}

    private Builder setSsid(String ssid) {
      this.ssid = ssid;
      return this;
    }

    private Builder setBssid(String bssid) {
      this.bssid = bssid;
      return this;
    }

    private Builder setCapabilities(String capabilities) {
      this.capabilities = capabilities;
      return this;
    }

    private Builder setFrequency(int frequency) {
      this.frequency = frequency;
      return this;
    }

    private Builder setLevel(int level) {
      this.level = level;
      return this;
    }

    private Builder setTimestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    private Builder setVenueName(CharSequence venueName) {
      this.venueName = venueName;
      return this;
    }

    private Builder setChannelWidth(Integer channelWidth) {
      this.channelWidth = channelWidth;
      return this;
    }

    private WifiScanInfo build() {
      return new WifiScanInfo(this);
    }
  }

  public static WifiScanInfo fromScanResult(ScanResult result) {
    Builder builder =
        new Builder()
            .setSsid(WifiScanUtils.getSsid(result))
            .setBssid(result.BSSID)
            .setCapabilities(result.capabilities)
            .setFrequency(result.frequency)
            .setLevel(result.level)
            .setTimestamp(
                Validations.isTimestampSupported() ? result.timestamp : null)
            .setVenueName(
                Validations.isVenueSupported() ? result.venueName : null)
            .setChannelWidth(Validations.isVenueSupported() ? result.channelWidth : null);

    return builder.build();
  }
}
