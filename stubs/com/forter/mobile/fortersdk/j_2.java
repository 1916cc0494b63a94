// Stand-in for the fraud SDK's configuration request (short form j_2; com.forter.mobile:fortersdk is
// not served here): carries the callback told when the configuration has loaded.
package com.forter.mobile.fortersdk;

public class j_2 {
    public final Runnable listener;

    public j_2(final Runnable listener) {
        this.listener = listener;
    }
}
