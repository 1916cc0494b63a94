// Stand-in for the chat UIKit's view ids (its R.id, obfuscated com.sendbird.uikit.f_2), written from the
// notification-channel activities: i2 is the container their fragment goes in.
package com.sendbird.uikit;

import com.nortavo.neighborfavor.runner.R;

public final class f_2 {
    public static final int i2 = R.id.fragment_container;

    private f_2() {}
}
