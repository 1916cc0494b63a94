package com.alvotia.core;

/**
 * The app's standby bucket is to be reported.
 */
public class StandbyBucketEvent implements Keyed {
}
