// Stand-in for the fraud SDK's account-id kinds (com.forter.mobile:fortersdk, not served here).
package com.forter.mobile.fortersdk.models;

public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID
}
