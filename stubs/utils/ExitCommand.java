// Stand-in for the chat UIKit's text helper (under the tree's renamed package `utils`), written from the
// notification-channel activities: isEmpty is true for a null or empty text.
package utils;

import android.text.TextUtils;

public final class ExitCommand {
    private ExitCommand() {}

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
