// Stand-in for the fraud SDK's result codes (com.forter.mobile:fortersdk, not served here): the one
// result the SDK layer in app/events reports, a failed init.
package com.forter.mobile.fortersdk;

public enum SdkResponse {
    INIT_FAILURE
}
