// Stand-in for the chat UIKit's layouts (its R.layout, obfuscated com.sendbird.uikit.g_2), written from the
// notification-channel activities: a is the activity layout holding the fragment container.
package com.sendbird.uikit;

import com.nortavo.neighborfavor.runner.R;

public final class g_2 {
    public static final int a = R.layout.sb_activity;

    private g_2() {}
}
