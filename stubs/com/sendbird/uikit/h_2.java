// Stand-in for the chat UIKit's strings (its R.string, obfuscated com.sendbird.uikit.h_2), written from the
// notification-channel activities: C0 is the message shown when the channel can't be had.
package com.sendbird.uikit;

import com.nortavo.neighborfavor.runner.R;

public final class h_2 {
    public static final int C0 = R.string.sb_text_error_get_channel;

    private h_2() {}
}
