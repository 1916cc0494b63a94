package com.alvotia.core;

/**
 * What was read of the device's display (each part null when not read).
 */
public class DisplayInfo {
    private final String displayId;
    private final String resolution;
    private final String densityBucket;
    private final String displayName;
    private final String productName;
    private final String manufacturerId;

    private DisplayInfo(Builder builder) {
        displayId = builder.displayId;
        resolution = builder.resolution;
        densityBucket = builder.densityBucket;
        displayName = builder.displayName;
        productName = builder.productName;
        manufacturerId = builder.manufacturerId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getResolution() {
        return resolution;
    }

    public String getDensityBucket() {
        return densityBucket;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getProductName() {
        return productName;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public static class Builder {
        private String displayId;
        private String resolution;
        private String densityBucket;
        private String displayName;
        private String productName;
        private String manufacturerId;

        public Builder setDisplayId(String displayId) {
            this.displayId = displayId;
            return this;
        }

        public Builder setResolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setDensityBucket(String densityBucket) {
            this.densityBucket = densityBucket;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public Builder setManufacturerId(String manufacturerId) {
            this.manufacturerId = manufacturerId;
            return this;
        }

        public DisplayInfo build() {
            return new DisplayInfo(this);
        }
    }
}
