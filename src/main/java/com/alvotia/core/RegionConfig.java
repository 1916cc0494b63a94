package com.alvotia.core;

/**
 * Region the SDK runs in, as detected from the stored preferences: the region label and remote
 * config version of the winning store, those of the other store as backup, and whether the
 * global region applies.
 */
public class RegionConfig implements Keyed {

    private final String region;
    private final Long version;
    private final String backupRegion;
    private final Long backupVersion;
    private final boolean global;

    private RegionConfig(Builder builder) {
        this.region = builder.region;
        this.version = builder.version;
        this.backupRegion = builder.backupRegion;
        this.backupVersion = builder.backupVersion;
        this.global = builder.global;
    }

    public static RegionConfig defaults() {
        return builder().setGlobal(true).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getRegion() {
        return region;
    }

    public Long getVersion() {
        return version;
    }

    public String getBackupRegion() {
        return backupRegion;
    }

    public Long getBackupVersion() {
        return backupVersion;
    }

    public boolean isGlobal() {
        return global;
    }

    /**
     * True when no store held a region label or version.
     */
    public boolean isEmpty() {
        return region == null && version == null && backupRegion == null && backupVersion == null;
    }

    public static class Builder {
        private String region;
        private Long version;
        private String backupRegion;
        private Long backupVersion;
        private boolean global;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setVersion(Long version) {
            this.version = version;
            return this;
        }

        public Builder setBackupRegion(String backupRegion) {
            this.backupRegion = backupRegion;
            return this;
        }

        public Builder setBackupVersion(Long backupVersion) {
            this.backupVersion = backupVersion;
            return this;
        }

        public Builder setGlobal(boolean global) {
            this.global = global;
            return this;
        }

        public RegionConfig build() {
            return new RegionConfig(this);
        }
    }
}
