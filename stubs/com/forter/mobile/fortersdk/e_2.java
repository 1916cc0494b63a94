// Stand-in for the fraud SDK's remote-configuration loader (short form e_2; com.forter.mobile:fortersdk
// is not served here). The fraud service can't be had: every load fails, so an init that asks for
// the remote configuration ends as failed.
package com.forter.mobile.fortersdk;

import app.events.InitResult;

public class e_2 {
    public InitResult a(final String apiKey, final String apiSecret, final j_2 request, final int appId) {
        final InitResult result = new InitResult();
        result.status = 0;
        result.error = "configuration service unavailable";
        return result;
    }
}
