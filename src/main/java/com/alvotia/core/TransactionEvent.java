package com.alvotia.core;

import com.alvotia.TransactionAddress;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TransactionEvent {
    private final String accountId;
    private final String signupId;
    private final String deviceId;
    private final String transactionId;
    private final UserAddress userAddress;
    private final Set<TransactionAddress> transactionAddresses;
    private final Map<String, String> properties;

    public String getAccountId() {
        return accountId;
    }

    public String getSignupId() {
        return signupId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public Set<TransactionAddress> getTransactionAddresses() {
        return transactionAddresses;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    private TransactionEvent(Builder builder) {
        accountId = Builder.getAccountId(builder);
        signupId = Builder.getSignupId(builder);
        deviceId = Builder.getDeviceId(builder);
        transactionId = Builder.getTransactionId(builder);
        userAddress = Builder.getUserAddress(builder);
        transactionAddresses = Builder.getTransactionAddresses(builder);
        properties = Builder.getProperties(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransactionEvent that = (TransactionEvent) o;

        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        if (signupId != null ? !signupId.equals(that.signupId) : that.signupId != null) return false;
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) return false;
        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null) return false;
        if (userAddress != null ? !userAddress.equals(that.userAddress) : that.userAddress != null) return false;
        if (transactionAddresses != null ? !transactionAddresses.equals(that.transactionAddresses) : that.transactionAddresses != null) return false;
        return properties != null ? properties.equals(that.properties) : that.properties == null;
    }

    @Override
    public int hashCode() {
        int result = accountId != null ? accountId.hashCode() : 0;
        result = 31 * result + (signupId != null ? signupId.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        result = 31 * result + (userAddress != null ? userAddress.hashCode() : 0);
        result = 31 * result + (transactionAddresses != null ? transactionAddresses.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    public String describe() {
        Map<String, String> map = new HashMap();
        MapUtils.putIfNotNull(map, "accountId", this.accountId);
        MapUtils.putIfNotNull(map, "signupId", this.signupId);
        MapUtils.putIfNotNull(map, "transactionId", this.transactionId);
        if (this.userAddress != null) {
            map.put("userAddress", this.userAddress.toString());
        }

        if (this.transactionAddresses != null) {
            map.put("transactionAddresses", this.transactionAddresses.toString());
        }

        if (this.properties != null) {
            map.put("properties", this.properties.toString());
        }

        return map.toString();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        private String accountId;
        private String signupId;
        private String deviceId;
        private String transactionId;
        private UserAddress userAddress;
        private Set<TransactionAddress> transactionAddresses;
        private Map<String, String> properties;

        public Builder() {
        }

        public static String getAccountId(Builder builder) {
            return builder.accountId;
        }

        public static String getSignupId(Builder builder) {
            return builder.signupId;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static String getTransactionId(Builder builder) {
            return builder.transactionId;
        }

        public static UserAddress getUserAddress(Builder builder) {
            return builder.userAddress;
        }

        public static Set getTransactionAddresses(Builder builder) {
            return builder.transactionAddresses;
        }

        public static Map getProperties(Builder builder) {
            return builder.properties;
        }

        public Builder accountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder signupId(String signupId) {
            this.signupId = signupId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder transactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder userAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
            return this;
        }

        public Builder transactionAddresses(Set<TransactionAddress> transactionAddresses) {
            this.transactionAddresses = transactionAddresses;
            return this;
        }

        public Builder properties(Map<String, String> properties) {
            this.properties = properties;
            return this;
        }

        public TransactionEvent build() {
            return new TransactionEvent(this);
        }
    }
}
