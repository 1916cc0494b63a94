/*
 * Single-method callback that receives a ResultCode status when an event occurs.
 */
package com.alvotia.core;

public interface EventListener2 {

    void onEvent(ResultCode status);

}
