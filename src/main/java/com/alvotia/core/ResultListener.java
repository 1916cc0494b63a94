/*
 * Callback that receives either a typed result or a Failure.
 */
package com.alvotia.core;

public interface ResultListener<G> {

    void onSuccess(G data);

    void onFailure(Failure failure);
}
