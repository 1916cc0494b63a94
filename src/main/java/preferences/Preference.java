package preferences;

import android.content.SharedPreferences;

import rx.Observable;

/**
 * One typed value in a SharedPreferences file, under one key, with a default for when the key is
 * absent. Made by {@link PreferenceWrapper}.
 */
public final class Preference<T> {

    /** Turns a stored value into its string form and back. */
    public interface Converter<T> {
        T deserialize(String serialized);

        String serialize(T value);
    }

    interface Adapter<T> {
        T get(String key, SharedPreferences preferences);

        void set(String key, T value, SharedPreferences.Editor editor);
    }

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final Adapter<T> adapter;
    private final Observable<String> keyChanges;

    Preference(SharedPreferences preferences, String key, T defaultValue, Adapter<T> adapter,
               Observable<String> keyChanges) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
        this.keyChanges = keyChanges;
    }

    /** The stored value, or the default when none is stored. */
    public T get() {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        return adapter.get(key, preferences);
    }

    public T getValue() {
        return get();
    }

    /** Stores the value; null removes the key. */
    public void set(T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            adapter.set(key, value, editor);
        }
        editor.apply();
    }

    public void setValue(T value) {
        set(value);
    }

    public void delete() {
        set(null);
    }

    /** The current value, then the value after each change of this key. */
    public Observable<T> observe() {
        return keyChanges.filter(key::equals).startWith(key).map(changed -> get());
    }
}
