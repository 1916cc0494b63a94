/*
 * Checked exception with only the implicit no-argument constructor, so it carries no message or
 * cause.
 */
package com.nortavo.neighborfavor.runner.state_management;

public class StateMachineException extends Exception {
}
