/*
 * Single-method contract that takes an EventRecord and returns an EventRecord after applying a
 * timeout policy.
 */
package app.events;

public interface TimeoutPolicy {
    EventRecord applyTimeoutPolicy(final EventRecord record);
}
