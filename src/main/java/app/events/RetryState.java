/*
 * Mutable retry counter that starts at the given count with a limit of 1.
 */
package app.events;

public class RetryState {
    public int retryCount;
    public int retryLimit;

    public RetryState(final int first) {
        retryCount = first;
        retryLimit = 1;
    }
}
