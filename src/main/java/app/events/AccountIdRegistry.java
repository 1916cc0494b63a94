package app.events;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Account IDs other than the merchant's, by type; guarded by the class lock.
 */
public final class AccountIdRegistry {
    private AccountIdRegistry() {}

    public static final Map<ForterAccountIDType, String> ids = new HashMap<>();

    public static synchronized JSONObject getAllIds() {
        final JSONObject all = new JSONObject();
        for (final Map.Entry<ForterAccountIDType, String> entry : ids.entrySet()) {
            try {
                all.put(entry.getKey().name(), entry.getValue());
            } catch (final Exception ignored) {
            }
        }
        return all;
    }
}
