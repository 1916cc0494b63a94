// Stand-in for the chat UIKit's context helper (under the tree's renamed package `utils`), written from the
// notification-channel activities: showMessage shows a string resource as a short toast.
package utils;

import android.content.Context;
import android.widget.Toast;

public final class UiUtils {
    private UiUtils() {}

    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
