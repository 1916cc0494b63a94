package app.ids;

import android.content.Context;
import android.provider.Settings;

/**
 * A device ID for when the SDK's own mobile UID can't be used: the Android ID.
 */
public final class FallbackIdProvider {
    private FallbackIdProvider() {}

    public static String getId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
