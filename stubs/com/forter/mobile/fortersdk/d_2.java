// Stand-in for the fraud SDK's send status (short form d_2; com.forter.mobile:fortersdk is not
// served here): the status code of one send.
package com.forter.mobile.fortersdk;

public class d_2 {
    public final int a;

    public d_2(final int code) {
        this.a = code;
    }
}
