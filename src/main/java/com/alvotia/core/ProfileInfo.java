package com.alvotia.core;

/**
 * A profile as the app hands it to the layer: its name, value and count, and the transaction event nested in it.
 */
public class ProfileInfo {
    private final String name;
    private final Integer count;
    private final String value;
    private final TransactionEvent nested;

    private ProfileInfo(Builder builder) {
        this.name = builder.name;
        this.count = builder.count;
        this.value = builder.value;
        this.nested = builder.nested;
    }

    public String getName() {
        return name;
    }

    public Integer getCount() {
        return count;
    }

    public String getValue() {
        return value;
    }

    public TransactionEvent getNested() {
        return nested;
    }

    public static class Builder {
        private String name;
        private Integer count;
        private String value;
        private TransactionEvent nested;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder count(Integer count) {
            this.count = count;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder nested(TransactionEvent nested) {
            this.nested = nested;
            return this;
        }

        public ProfileInfo build() {
            return new ProfileInfo(this);
        }
    }
}
