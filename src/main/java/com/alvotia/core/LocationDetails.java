package com.alvotia.core;

/**
 * What is known about a visited place: its label, category, address and city, and the transition that
 * led there.
 */
public class LocationDetails {
    private final String label;
    private final String category;
    private final String address;
    private final String city;
    private final TransitionInfo transitionInfo;
    private final TransitionModel transitionModel;

    LocationDetails(Builder builder) {
        this.label = builder.label;
        this.category = builder.category;
        this.address = builder.address;
        this.city = builder.city;
        this.transitionInfo = builder.transitionInfo;
        this.transitionModel = builder.transitionModel;
    }

    public String getLabel() {
        return label;
    }

    public String getCategory() {
        return category;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public TransitionInfo getTransitionInfo() {
        return transitionInfo;
    }

    public TransitionModel getTransitionModel() {
        return transitionModel;
    }

    public static class Builder {
        private String label;
        private String category;
        private String address;
        private String city;
        private TransitionInfo transitionInfo;
        private TransitionModel transitionModel;

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setTransitionInfo(TransitionInfo transitionInfo) {
            this.transitionInfo = transitionInfo;
            return this;
        }

        public Builder setTransitionModel(TransitionModel transitionModel) {
            this.transitionModel = transitionModel;
            return this;
        }

        public LocationDetails build() {
            return new LocationDetails(this);
        }
    }
}
