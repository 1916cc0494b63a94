package com.alvotia.core;

/**
 * One group of the permissions a feature asks for: all of the required ones, at least one of the one-of
 * set, and the optional ones, under the feature's tag.
 */
public class PermissionRule {
    private final String tag;
    private final String[] required;
    private final String[] oneOf;
    private final String[] optional;

    private PermissionRule(Builder builder) {
        this.tag = builder.tag;
        this.required = builder.required;
        this.oneOf = builder.oneOf;
        this.optional = builder.optional;
    }

    public static class Builder {
        private String tag;
        private String[] required;
        private String[] oneOf;
        private String[] optional;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRequired(String[] required) {
            this.required = required;
            return this;
        }

        public Builder setOneOf(String[] oneOf) {
            this.oneOf = oneOf;
            return this;
        }

        public Builder setOptional(String[] optional) {
            this.optional = optional;
            return this;
        }

        public PermissionRule build() {
            return new PermissionRule(this);
        }
    }
}
