/*
 * Immutable record of radio readings that can only be made through RadioSnapshotBuilder or the
 * of() shortcut. Most readings are boxed and stay null when the builder never set them, and a
 * matching has* method tests exactly that null. Roaming and simState are primitives with no has*
 * check, so an unset value reads as false or 0. equals and hashCode cover all ten fields, which
 * lets snapshots be compared and used as map keys by value.
 */
package com.alvotia.core;

public class RadioSnapshot {
    private final NormalizedValue cellIdentity;
    /**
     * Primitive, so an unset builder leaves this false, and it can't be told apart from a real
     * "not roaming".
     */
    private final boolean roaming;
    private final Boolean dataConnected;
    private final Double signalDbm;
    private final Float signalStrength;
    private final Float signalQuality;
    private final Integer phoneType;
    private final String operatorName;
    private final Integer networkType;
    /**
     * Primitive like roaming: it defaults to 0 when the builder never set it.
     */
    private final int simState;

    /**
     * Copies each builder value through the builder's static accessors. A later change to the
     * builder doesn't touch this snapshot, but the NormalizedValue reference is shared, not
     * copied.
     */
    private RadioSnapshot(RadioSnapshotBuilder radioSnapshotBuilder) {
        this.cellIdentity = RadioSnapshotBuilder.getCellIdentity(radioSnapshotBuilder);
        this.roaming = RadioSnapshotBuilder.isRoaming(radioSnapshotBuilder);
        this.dataConnected = RadioSnapshotBuilder.getDataConnected(radioSnapshotBuilder);
        this.signalDbm = RadioSnapshotBuilder.getSignalDbm(radioSnapshotBuilder);
        this.signalStrength = RadioSnapshotBuilder.getSignalStrength(radioSnapshotBuilder);
        this.signalQuality = RadioSnapshotBuilder.getSignalQuality(radioSnapshotBuilder);
        this.phoneType = RadioSnapshotBuilder.getPhoneType(radioSnapshotBuilder);
        this.operatorName = RadioSnapshotBuilder.getOperatorName(radioSnapshotBuilder);
        this.networkType = RadioSnapshotBuilder.getNetworkType(radioSnapshotBuilder);
        this.simState = RadioSnapshotBuilder.getSimState(radioSnapshotBuilder);
    }

    public NormalizedValue getCellIdentity() {
        return this.cellIdentity;
    }

    public Float getSignalStrength() {
        return this.signalStrength;
    }

    public Float getSignalQuality() {
        return this.signalQuality;
    }

    public Integer getNetworkType() {
        return this.networkType;
    }

    public Integer getPhoneType() {
        return this.phoneType;
    }

    public boolean isRoaming() {
        return this.roaming;
    }

    public boolean hasSignalStrength() {
        return this.signalStrength != null;
    }

    public boolean hasSignalQuality() {
        return this.signalQuality != null;
    }

    public boolean hasNetworkType() {
        return this.networkType != null;
    }

    public boolean hasPhoneType() {
        return this.phoneType != null;
    }

    public Boolean getDataConnected() {
        return this.dataConnected;
    }

    public Double getSignalDbmValue() {
        return this.signalDbm;
    }

    public boolean hasDataConnectedFlag() {
        return this.dataConnected != null;
    }

    public boolean hasSignalDbm() {
        return this.signalDbm != null;
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public boolean hasOperatorName() {
        return this.operatorName != null;
    }

    public int getSimState() {
        return this.simState;
    }

    /**
     * Gives a snapshot with only the SIM state and a fresh, non-null NormalizedValue. Every
     * optional reading is null, so all has* methods return false, and roaming is false.
     */
    public static RadioSnapshot of(int simState) {
        return new RadioSnapshotBuilder()
                .simState(simState)
                .cellIdentity(new NormalizedValue())
                .build();
    }

    @Override
    public int hashCode() {
        int result = (this.cellIdentity != null ? this.cellIdentity.hashCode() : 0);
        result = 31 * result + (this.roaming ? 1 : 0);
        result = 31 * result + (this.dataConnected != null ? this.dataConnected.hashCode() : 0);
        result = 31 * result + (this.signalDbm != null ? this.signalDbm.hashCode() : 0);
        result = 31 * result + (this.signalStrength != null ? this.signalStrength.hashCode() : 0);
        result = 31 * result + (this.signalQuality != null ? this.signalQuality.hashCode() : 0);
        result = 31 * result + (this.phoneType != null ? this.phoneType.hashCode() : 0);
        result = 31 * result + (this.operatorName != null ? this.operatorName.hashCode() : 0);
        result = 31 * result + (this.networkType != null ? this.networkType.hashCode() : 0);
        result = 31 * result + this.simState;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // getClass() equality, not instanceof, so an instance of a subclass never equals a plain
        // RadioSnapshot.
        if (other != null && getClass() == other.getClass()) {
            RadioSnapshot that = (RadioSnapshot) other;

            // The primitive fields are checked first because they are cheap; the boxed fields
            // follow, each treating two nulls as equal.
            if (this.roaming != that.roaming) {
                return false;
            }
            if (this.simState != that.simState) {
                return false;
            }
            if (this.cellIdentity != null ? !this.cellIdentity.equals(that.cellIdentity) : that.cellIdentity != null) {
                return false;
            }

            if (this.dataConnected != null ? !this.dataConnected.equals(that.dataConnected) : that.dataConnected != null) {
                return false;
            }

            if (this.signalDbm != null ? !this.signalDbm.equals(that.signalDbm) : that.signalDbm != null) {
                return false;
            }

            // Float.equals compares bit patterns, so NaN equals NaN, but 0.0f and -0.0f are
            // unequal; the same holds for the Double signalDbm above.
            if (this.signalStrength != null ? !this.signalStrength.equals(that.signalStrength) : that.signalStrength != null) {
                return false;
            }

            if (this.signalQuality != null ? !this.signalQuality.equals(that.signalQuality) : that.signalQuality != null) {
                return false;
            }

            if (this.phoneType != null ? !this.phoneType.equals(that.phoneType) : that.phoneType != null) {
                return false;
            }

            if (this.operatorName != null ? !this.operatorName.equals(that.operatorName) : that.operatorName != null) {
                return false;
            }

            return this.networkType != null ? this.networkType.equals(that.networkType) : that.networkType == null;
        }
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Mutable collector for a RadioSnapshot. Each setter overwrites the previous value and returns
     * the builder for chaining; an unset boxed field stays null, and roaming and simState default
     * to false and 0.
     */
    public static class RadioSnapshotBuilder {
        private NormalizedValue cellIdentity;
        private Float signalStrength;
        private Float signalQuality;
        private Integer networkType;
        private Integer phoneType;
        private boolean roaming;
        private Boolean dataConnected;
        private Double signalDbm;
        private String operatorName;
        private int simState;

        public RadioSnapshotBuilder() {
        }

        public RadioSnapshotBuilder cellIdentity(NormalizedValue cellIdentity) {
            this.cellIdentity = cellIdentity;
            return this;
        }

        public RadioSnapshotBuilder signalStrength(Float signalStrength) {
            this.signalStrength = signalStrength;
            return this;
        }

        public RadioSnapshotBuilder signalQuality(Float signalQuality) {
            this.signalQuality = signalQuality;
            return this;
        }

        public RadioSnapshotBuilder networkType(Integer networkType) {
            this.networkType = networkType;
            return this;
        }

        public RadioSnapshotBuilder phoneType(Integer phoneType) {
            this.phoneType = phoneType;
            return this;
        }

        public RadioSnapshotBuilder roaming(boolean roaming) {
            this.roaming = roaming;
            return this;
        }

        public RadioSnapshotBuilder dataConnected(Boolean dataConnected) {
            this.dataConnected = dataConnected;
            return this;
        }

        public RadioSnapshotBuilder signalDbm(Double signalDbm) {
            this.signalDbm = signalDbm;
            return this;
        }

        public RadioSnapshotBuilder operatorName(String operatorName) {
            this.operatorName = operatorName;
            return this;
        }

        public RadioSnapshotBuilder simState(int simState) {
            this.simState = simState;
            return this;
        }

        /**
         * Doesn't reset the builder, so it can build several snapshots, and each one copies the
         * values current at that moment.
         */
        public RadioSnapshot build() {
            return new RadioSnapshot(this);
        }

        /**
         * Static read-outs of the builder's private fields; the RadioSnapshot constructor uses
         * them to copy every value.
         */
        public static NormalizedValue getCellIdentity(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.cellIdentity;
        }

        public static Float getSignalStrength(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.signalStrength;
        }

        public static Float getSignalQuality(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.signalQuality;
        }

        public static Integer getNetworkType(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.networkType;
        }

        public static boolean isRoaming(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.roaming;
        }

        public static Integer getPhoneType(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.phoneType;
        }

        public static Boolean getDataConnected(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.dataConnected;
        }

        public static Double getSignalDbm(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.signalDbm;
        }

        public static String getOperatorName(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.operatorName;
        }

        public static int getSimState(RadioSnapshotBuilder radioSnapshotBuilder) {
            return radioSnapshotBuilder.simState;
        }
    }
}
