/*
 * Value object holding a label, a ConsentSet payload and three nullable Boolean flags, and every
 * instance is made from a Builder. The constructor reads each field out of the builder through the
 * builder's static getters, so changes made to the builder later do not affect an instance already
 * built. equals and hashCode cover all five fields and treat two nulls as equal, which lets
 * instances act as map keys or set members.
 */
package com.alvotia.core;

public class Credentials implements Keyed {

    private final String label;
    private final ConsentSet payload;
    private final Boolean primaryFlag;
    private final Boolean secondaryFlag;
    private final Boolean tertiaryFlag;

    /**
     * The constructor is public but needs a Builder. Fields are read once here, so each build call
     * captures the builder's values at that moment.
     */
    public Credentials(Builder builder) {
        label = Builder.getLabel(builder);
        payload = Builder.getPayload(builder);
        primaryFlag = Builder.getPrimaryFlag(builder);
        secondaryFlag = Builder.getSecondaryFlag(builder);
        tertiaryFlag = Builder.getTertiaryFlag(builder);
    }

    public Boolean getSecondaryFlag() {
        return secondaryFlag;
    }

    public Boolean getPrimaryFlag() {
        return primaryFlag;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Two objects are equal only when they are of the exact same class, not a subclass. Each field
     * is compared null-safely, so a null flag differs from Boolean.FALSE.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Credentials that = (Credentials) o;

        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (payload != null ? !payload.equals(that.payload) : that.payload != null) return false;
        if (primaryFlag != null ? !primaryFlag.equals(that.primaryFlag) : that.primaryFlag != null)
            return false;
        if (secondaryFlag != null ? !secondaryFlag.equals(that.secondaryFlag) : that.secondaryFlag != null)
            return false;
        return tertiaryFlag != null ? tertiaryFlag.equals(that.tertiaryFlag) : that.tertiaryFlag == null;

    }

    /**
     * Combines the same fields that equals compares with the 31 multiplier, and a null field
     * contributes 0, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        result = 31 * result + (primaryFlag != null ? primaryFlag.hashCode() : 0);
        result = 31 * result + (secondaryFlag != null ? secondaryFlag.hashCode() : 0);
        result = 31 * result + (tertiaryFlag != null ? tertiaryFlag.hashCode() : 0);
        return result;
    }

    public ConsentSet getPayload() {
        return payload;
    }

    /**
     * Returns Object's default form, made of the class name and hash, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public Boolean getTertiaryFlag() {
        return tertiaryFlag;
    }

    /**
     * Mutable, chainable holder. No setter validates its input, so any field may still be null
     * when build is called.
     */
    public static class Builder {
        private String label;
        private ConsentSet payload;
        private Boolean primaryFlag;
        private Boolean secondaryFlag;
        private Boolean tertiaryFlag;

        public Builder() {
        }

        /**
         * These static accessors let the outer constructor read the private fields. They take the
         * builder as an argument rather than acting on this.
         */
        public static Boolean getSecondaryFlag(Builder builder) {
            return builder.secondaryFlag;
        }

        public static Boolean getPrimaryFlag(Builder builder) {
            return builder.primaryFlag;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static ConsentSet getPayload(Builder builder) {
            return builder.payload;
        }

        public static Boolean getTertiaryFlag(Builder builder) {
            return builder.tertiaryFlag;
        }

        public Builder setSecondaryFlag(Boolean secondaryFlag) {
            this.secondaryFlag = secondaryFlag;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setPrimaryFlag(Boolean primaryFlag) {
            this.primaryFlag = primaryFlag;
            return this;
        }

        public Builder setPayload(ConsentSet payload) {
            this.payload = payload;
            return this;
        }

        public Builder setTertiaryFlag(Boolean tertiaryFlag) {
            this.tertiaryFlag = tertiaryFlag;
            return this;
        }

        public Credentials build() {
            return new Credentials(this);
        }
    }
}
