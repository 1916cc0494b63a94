package com.alvotia.core;

/**
 * Address types of a transaction address.
 */
public final class ConfigKeys2 {

    public static final String BILLING = "billing";
    public static final String SHIPPING = "shipping";
    public static final String HOME = "home";

    private ConfigKeys2() {
    }
}
