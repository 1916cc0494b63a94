/*
 * Four favor kinds, where each base kind has an alcohol variant.
 */
package com.nortavo.neighborfavor.runner.state_management;

public enum FavorType {
    CONSUMER, CONSUMER_ALCOHOL, FLEET, FLEET_ALCOHOL
}
