package com.alvotia.core;

import java.util.List;

public class DeviceInfo2 {

    private final String platform;
    private final String manufacturer;
    private final String osVersion;
    private final String id;
    private final String serial;
    private final String display;
    private final List<StringPair> sensors;
    private final String network;
    private final String androidId;
    private final String locale;
    private final String timezone;
    private final String build;
    private final String carrier;
    private final String product;

    private DeviceInfo2(DeviceInfoBuilder builder) {
        this.platform = DeviceInfoBuilder.getPlatform(builder);
        this.manufacturer = DeviceInfoBuilder.getManufacturer(builder);
        this.osVersion = DeviceInfoBuilder.getOsVersion(builder);
        this.id = DeviceInfoBuilder.getId(builder);
        this.serial = DeviceInfoBuilder.getSerial(builder);
        this.display = DeviceInfoBuilder.getDisplay(builder);
        this.sensors = DeviceInfoBuilder.getSensors(builder);
        this.network = DeviceInfoBuilder.getNetwork(builder);
        this.androidId = DeviceInfoBuilder.getAndroidId(builder);
        this.locale = DeviceInfoBuilder.getLocale(builder);
        this.timezone = DeviceInfoBuilder.getTimezone(builder);
        this.build = DeviceInfoBuilder.getBuild(builder);
        this.carrier = DeviceInfoBuilder.getCarrier(builder);
        this.product = DeviceInfoBuilder.getProduct(builder);
    }

    public List<StringPair> getSensors() {
        return sensors;
    }

    public String getModel() {
        return platform;
    }

    public String getLocale() {
        return locale;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getSerial() {
        return serial;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceInfo2 that = (DeviceInfo2) o;

        if (platform != null ? !platform.equals(that.platform) : that.platform != null)
            return false;
        if (manufacturer != null ? !manufacturer.equals(that.manufacturer) : that.manufacturer != null)
            return false;
        if (osVersion != null ? !osVersion.equals(that.osVersion) : that.osVersion != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (serial != null ? !serial.equals(that.serial) : that.serial != null)
            return false;
        if (display != null ? !display.equals(that.display) : that.display != null)
            return false;
        if (network != null ? !network.equals(that.network) : that.network != null)
            return false;
        if (androidId != null ? !androidId.equals(that.androidId) : that.androidId != null)
            return false;
        if (locale != null ? !locale.equals(that.locale) : that.locale != null)
            return false;
        if (sensors != null ? !sensors.equals(that.sensors) : that.sensors != null)
            return false;
        if (timezone != null ? !timezone.equals(that.timezone) : that.timezone != null)
            return false;
        if (build != null ? !build.equals(that.build) : that.build != null) return false;
        return carrier != null ? carrier.equals(that.carrier) : that.carrier == null;

    }

    public String getNetwork() {
        return network;
    }

    public String getBuild() {
        return build;
    }

    @Override
    public int hashCode() {
        int result = platform != null ? platform.hashCode() : 0;
        result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
        result = 31 * result + (osVersion != null ? osVersion.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (serial != null ? serial.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (network != null ? network.hashCode() : 0);
        result = 31 * result + (androidId != null ? androidId.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (sensors != null ? sensors.hashCode() : 0);
        result = 31 * result + (timezone != null ? timezone.hashCode() : 0);
        result = 31 * result + (build != null ? build.hashCode() : 0);
        result = 31 * result + (carrier != null ? carrier.hashCode() : 0);
        return result;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public String getTimezone() {
        return timezone;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDisplay() {
        return display;
    }

    public static class DeviceInfoBuilder {

        private static String getSerial(DeviceInfoBuilder builder) {
            return builder.serial;
        }

        private static String getBuild(DeviceInfoBuilder builder) {
            return builder.build;
        }

        private static String getTimezone(DeviceInfoBuilder builder) {
            return builder.timezone;
        }

        private static String getPlatform(DeviceInfoBuilder builder) {
            return builder.platform;
        }

        private static String getOsVersion(DeviceInfoBuilder builder) {
            return builder.osVersion;
        }

        private static String getNetwork(DeviceInfoBuilder builder) {
            return builder.network;
        }

        private static String getLocale(DeviceInfoBuilder builder) {
            return builder.locale;
        }

        private static String getId(DeviceInfoBuilder builder) {
            return builder.id;
        }

        private static List getSensors(DeviceInfoBuilder builder) {
            return builder.sensors;
        }

        private static String getManufacturer(DeviceInfoBuilder builder) {
            return builder.manufacturer;
        }

        private static String getDisplay(DeviceInfoBuilder builder) {
            return builder.display;
        }

        private static String getCarrier(DeviceInfoBuilder builder) {
            return builder.carrier;
        }

        private static String getProduct(DeviceInfoBuilder builder) {
            return builder.product;
        }

        private static String getAndroidId(DeviceInfoBuilder builder) {
            return builder.androidId;
        }

        private String platform;
        private String manufacturer;
        private String osVersion;
        private String id;
        private String serial;
        private String display;
        private List<StringPair> sensors;
        private String network;
        private String androidId;
        private String locale;
        private String timezone;
        private String build;
        private String carrier;
        private String product;

        public DeviceInfoBuilder() {
        }

        public DeviceInfoBuilder withAndroidId(String v) {
            this.androidId = v;
            return this;
        }

        public DeviceInfoBuilder withId(String v) {
            this.id = v;
            return this;
        }

        public DeviceInfoBuilder withLocale(String v) {
            this.locale = v;
            return this;
        }

        public DeviceInfoBuilder withOsVersion(String v) {
            this.osVersion = v;
            return this;
        }

        public DeviceInfoBuilder withDisplay(String v) {
            this.display = v;
            return this;
        }

        public DeviceInfoBuilder withTimezone(String v) {
            this.timezone = v;
            return this;
        }

        public DeviceInfoBuilder withNetwork(String v) {
            this.network = v;
            return this;
        }

        public DeviceInfoBuilder withSerial(String v) {
            this.serial = v;
            return this;
        }

        public DeviceInfoBuilder withProduct(String v) {
            this.product = v;
            return this;
        }

        public DeviceInfoBuilder withCarrier(String v) {
            this.carrier = v;
            return this;
        }

        public DeviceInfoBuilder withBuild(String v) {
            this.build = v;
            return this;
        }

        public DeviceInfoBuilder withManufacturer(String v) {
            this.manufacturer = v;
            return this;
        }


        public DeviceInfoBuilder withPlatform(String v) {
            this.platform = v;
            return this;
        }

        public DeviceInfoBuilder withSensors(List<StringPair> v) {
            this.sensors = v;
            return this;
        }

        public DeviceInfo2 build() {
            return new DeviceInfo2(this);
        }
    }
}
