// Stand-in for the fraud SDK's tracked-event types (com.forter.mobile:fortersdk, not served by any
// registry here); the values the app and the SDK layer in app/events send.
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    APP_ACTIVE,
    APP_PAUSE,
    ACCOUNT_LOGIN,
    ACCOUNT_LOGOUT,
    ACCOUNT_ID_ADDED,
    REFERRER
}
