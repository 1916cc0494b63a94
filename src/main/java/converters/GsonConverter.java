package converters;

import com.google.gson.Gson;

import preferences.Preference;

/**
 * Stores a preference value as its Gson JSON.
 */
public class GsonConverter<T> implements Preference.Converter<T> {
    private final Gson gson;
    private final Class<T> type;

    public GsonConverter(Gson gson, Class<T> type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T deserialize(String serialized) {
        return gson.fromJson(serialized, type);
    }

    @Override
    public String serialize(T value) {
        return gson.toJson(value);
    }
}
