/*
 * Empty final class that holds no state or behavior.
 */
package com.nortavo.neighborfavor.runner.state_management;

public final class IdCheckRequirement {
}
