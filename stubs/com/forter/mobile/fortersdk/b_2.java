// Stand-in for the fraud SDK's event sender (short form b_2; com.forter.mobile:fortersdk is not
// served here). The fraud service can't be had: a record handed to it is written to the Android log
// and not sent.
package com.forter.mobile.fortersdk;

import android.util.Log;

import app.events.EventRecord;

public class b_2 {
    public static void b(final b_2 sender, final EventRecord record) {
        Log.d("FraudSdk", "not sent: " + record.name);
    }
}
