/*
 * Completion callback: onSuccess carries no data, and onFailure carries a Failure.
 */
package com.alvotia.core;

public interface SessionCallback {
    void onSuccess();
    void onFailure(Failure failure);
}
