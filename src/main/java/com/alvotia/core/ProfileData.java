package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProfileData extends BaseConfig {
    private final ProfileInfo data;
    private final String name;

    private ProfileData(Builder builder) {
        super(builder);
        this.data = Builder.dataOf(builder);
        this.name = Builder.nameOf(builder);
    }

    @Override
    public String getType() {
        return this.name;
    }

    @Override
    public Map<String, Serializable> toMap() {
        EventRecord5 profileMap = new EventRecord5(this.data);
        Map<String, Serializable> dataMap = new HashMap<>();
        dataMap.putAll(profileMap.toMap());
        return dataMap;
    }

    public static class Builder extends BaseBuilder<Builder> {
        private ProfileInfo data;
        private String name;

        @Override
        public Builder self() {
            return this;
        }

        public ProfileData build() {
            return new ProfileData(this);
        }

        public Builder data(ProfileInfo data) {
            this.data = data;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public static ProfileInfo dataOf(Builder builder) {
            return builder.data;
        }

        public static String nameOf(Builder builder) {
            return builder.name;
        }
    }
}
