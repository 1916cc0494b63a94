// Stand-in for the fraud SDK's navigation kinds (com.forter.mobile:fortersdk, not served here).
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    APP,
    ACCOUNT,
    PRODUCT
}
