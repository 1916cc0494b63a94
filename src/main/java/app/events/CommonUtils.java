package app.events;

import org.json.JSONArray;

import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CommonUtils {
    private CommonUtils() {}

    /**
     * A single thread, so submitted work runs in submission order.
     */
    public static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static boolean isEmpty(final String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmptyList(final List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyArray(final JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * Hex digest of value with the named algorithm (for example "SHA-256"); null when the
     * algorithm is unknown.
     */
    public static String hash(final String value, final String type) {
        try {
            final byte[] digest = MessageDigest.getInstance(type).digest(value.getBytes("UTF-8"));
            final StringBuilder hex = new StringBuilder(digest.length * 2);
            for (final byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (final Exception e) {
            return null;
        }
    }
}
