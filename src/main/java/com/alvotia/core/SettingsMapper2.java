package com.alvotia.core;

/**
 * A stored device info record, as {@link DeviceInfoJson} writes it: four texts, three counts, three
 * times and whether it is enabled.
 */
public class SettingsMapper2 {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public Integer firstCount;
    public Integer secondCount;
    public Integer thirdCount;
    public Long firstTimestamp;
    public Long secondTimestamp;
    public Long thirdTimestamp;
    public Boolean enabled;
}
