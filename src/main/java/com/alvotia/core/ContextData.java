package com.alvotia.core;

/**
 * The device's user and profile state as the user manager reports it; every value is null where the
 * running Android version can't tell.
 */
public class ContextData {
    private final Boolean managedProfile;
    private final Boolean profile;
    private final Boolean quietModeEnabled;
    private final Boolean demoUser;
    private final Boolean systemUser;
    private final Boolean headlessSystemUser;
    private final Boolean multipleUsers;
    private final Boolean userUnlocked;
    private final Boolean userForeground;
    private final Integer profileCount;

    ContextData(Builder builder) {
        this.managedProfile = builder.managedProfile;
        this.profile = builder.profile;
        this.quietModeEnabled = builder.quietModeEnabled;
        this.demoUser = builder.demoUser;
        this.systemUser = builder.systemUser;
        this.headlessSystemUser = builder.headlessSystemUser;
        this.multipleUsers = builder.multipleUsers;
        this.userUnlocked = builder.userUnlocked;
        this.userForeground = builder.userForeground;
        this.profileCount = builder.profileCount;
    }

    public Boolean getManagedProfile() {
        return managedProfile;
    }

    public Boolean getProfile() {
        return profile;
    }

    public Boolean getQuietModeEnabled() {
        return quietModeEnabled;
    }

    public Boolean getDemoUser() {
        return demoUser;
    }

    public Boolean getSystemUser() {
        return systemUser;
    }

    public Boolean getHeadlessSystemUser() {
        return headlessSystemUser;
    }

    public Boolean getMultipleUsers() {
        return multipleUsers;
    }

    public Boolean getUserUnlocked() {
        return userUnlocked;
    }

    public Boolean getUserForeground() {
        return userForeground;
    }

    public Integer getProfileCount() {
        return profileCount;
    }

    public static class Builder {
        private Boolean managedProfile;
        private Boolean profile;
        private Boolean quietModeEnabled;
        private Boolean demoUser;
        private Boolean systemUser;
        private Boolean headlessSystemUser;
        private Boolean multipleUsers;
        private Boolean userUnlocked;
        private Boolean userForeground;
        private Integer profileCount;

        public Builder setManagedProfile(Boolean managedProfile) {
            this.managedProfile = managedProfile;
            return this;
        }

        public Builder setProfile(Boolean profile) {
            this.profile = profile;
            return this;
        }

        public Builder setQuietModeEnabled(Boolean quietModeEnabled) {
            this.quietModeEnabled = quietModeEnabled;
            return this;
        }

        public Builder setDemoUser(Boolean demoUser) {
            this.demoUser = demoUser;
            return this;
        }

        public Builder setSystemUser(Boolean systemUser) {
            this.systemUser = systemUser;
            return this;
        }

        public Builder setHeadlessSystemUser(Boolean headlessSystemUser) {
            this.headlessSystemUser = headlessSystemUser;
            return this;
        }

        public Builder setMultipleUsers(Boolean multipleUsers) {
            this.multipleUsers = multipleUsers;
            return this;
        }

        public Builder setUserUnlocked(Boolean userUnlocked) {
            this.userUnlocked = userUnlocked;
            return this;
        }

        public Builder setUserForeground(Boolean userForeground) {
            this.userForeground = userForeground;
            return this;
        }

        public Builder setProfileCount(Integer profileCount) {
            this.profileCount = profileCount;
            return this;
        }

        public ContextData build() {
            return new ContextData(this);
        }
    }
}
