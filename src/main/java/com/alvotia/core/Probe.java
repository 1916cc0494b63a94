package com.alvotia.core;

import java.util.List;

/**
 * Telephony readings: SIM and network country codes and operator names (lists one to four),
 * then network operator, network type and phone type (values one to three).
 */
public class Probe {

    private final List<String> simCountryIsos;
    private final List<String> networkCountryIsos;
    private final List<String> simOperatorNames;
    private final List<String> networkOperatorNames;
    private final String networkOperator;
    private final Integer networkType;
    private final Integer phoneType;

    private Probe(Builder builder) {
        simCountryIsos = builder.simCountryIsos;
        networkCountryIsos = builder.networkCountryIsos;
        simOperatorNames = builder.simOperatorNames;
        networkOperatorNames = builder.networkOperatorNames;
        networkOperator = builder.networkOperator;
        networkType = builder.networkType;
        phoneType = builder.phoneType;
    }

    public List<String> getFirstList() {
        return simCountryIsos;
    }

    public List<String> getSecondList() {
        return networkCountryIsos;
    }

    public List<String> getThirdList() {
        return simOperatorNames;
    }

    public List<String> getFourthList() {
        return networkOperatorNames;
    }

    public String getFirstValue() {
        return networkOperator;
    }

    public Integer getSecondValue() {
        return networkType;
    }

    public Integer getThirdValue() {
        return phoneType;
    }

    public static class Builder {
        private List<String> simCountryIsos;
        private List<String> networkCountryIsos;
        private List<String> simOperatorNames;
        private List<String> networkOperatorNames;
        private String networkOperator;
        private Integer networkType;
        private Integer phoneType;

        public Builder simCountryIsos(List<String> value) {
            simCountryIsos = value;
            return this;
        }

        public Builder networkCountryIsos(List<String> value) {
            networkCountryIsos = value;
            return this;
        }

        public Builder simOperatorNames(List<String> value) {
            simOperatorNames = value;
            return this;
        }

        public Builder networkOperatorNames(List<String> value) {
            networkOperatorNames = value;
            return this;
        }

        public Builder networkOperator(String value) {
            networkOperator = value;
            return this;
        }

        public Builder networkType(Integer value) {
            networkType = value;
            return this;
        }

        public Builder phoneType(Integer value) {
            phoneType = value;
            return this;
        }

        public Probe build() {
            return new Probe(this);
        }
    }
}
