/*
 * Callback that receives a boxed Long, so implementations may be passed null.
 */
package com.alvotia.core;

public interface LongListener {
    void onChanged(Long value);
}
