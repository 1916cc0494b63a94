package preferences;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Makes typed {@link Preference}s over one SharedPreferences file. Without a default, a missing string
 * reads as null and a missing integer as 0.
 */
public final class PreferenceWrapper {

    private final SharedPreferences preferences;
    private final Observable<String> keyChanges;
    // Held here: SharedPreferences keeps its listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public static PreferenceWrapper create(SharedPreferences preferences) {
        return new PreferenceWrapper(preferences);
    }

    private PreferenceWrapper(SharedPreferences preferences) {
        this.preferences = preferences;
        PublishSubject<String> changes = PublishSubject.create();
        this.listener = (prefs, key) -> changes.onNext(key);
        preferences.registerOnSharedPreferenceChangeListener(listener);
        this.keyChanges = changes;
    }

    private <T> Preference<T> make(String key, T defaultValue, Preference.Adapter<T> adapter) {
        return new Preference<>(preferences, key, defaultValue, adapter, keyChanges);
    }

    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return make(key, defaultValue, new Preference.Adapter<Boolean>() {
            @Override public Boolean get(String k, SharedPreferences p) { return p.getBoolean(k, false); }
            @Override public void set(String k, Boolean v, SharedPreferences.Editor e) { e.putBoolean(k, v); }
        });
    }

    public Preference<Integer> getInteger(String key) {
        return getInteger(key, 0);
    }

    public Preference<Integer> getInteger(String key, Integer defaultValue) {
        return make(key, defaultValue, new Preference.Adapter<Integer>() {
            @Override public Integer get(String k, SharedPreferences p) { return p.getInt(k, 0); }
            @Override public void set(String k, Integer v, SharedPreferences.Editor e) { e.putInt(k, v); }
        });
    }

    public Preference<Long> getLong(String key, Long defaultValue) {
        return make(key, defaultValue, new Preference.Adapter<Long>() {
            @Override public Long get(String k, SharedPreferences p) { return p.getLong(k, 0L); }
            @Override public void set(String k, Long v, SharedPreferences.Editor e) { e.putLong(k, v); }
        });
    }

    public Preference<String> getString(String key) {
        return getString(key, null);
    }

    public Preference<String> getString(String key, String defaultValue) {
        return make(key, defaultValue, new Preference.Adapter<String>() {
            @Override public String get(String k, SharedPreferences p) { return p.getString(k, null); }
            @Override public void set(String k, String v, SharedPreferences.Editor e) { e.putString(k, v); }
        });
    }

    /** Reads give a copy that the caller may change and store back. */
    public Preference<Set<String>> getStringSet(String key, Set<String> defaultValue) {
        return make(key, defaultValue, new Preference.Adapter<Set<String>>() {
            @Override public Set<String> get(String k, SharedPreferences p) {
                return new HashSet<>(p.getStringSet(k, Collections.<String>emptySet()));
            }
            @Override public void set(String k, Set<String> v, SharedPreferences.Editor e) {
                e.putStringSet(k, new HashSet<>(v));
            }
        });
    }

    public <T> Preference<T> getObject(String key, T defaultValue, Preference.Converter<T> converter) {
        return make(key, defaultValue, new Preference.Adapter<T>() {
            @Override public T get(String k, SharedPreferences p) { return converter.deserialize(p.getString(k, null)); }
            @Override public void set(String k, T v, SharedPreferences.Editor e) { e.putString(k, converter.serialize(v)); }
        });
    }
}
