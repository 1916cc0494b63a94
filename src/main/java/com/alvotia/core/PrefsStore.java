package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PrefsStore {

    public static final String PREFS_PATH_FORMAT = "%s/shared_prefs/%s.xml";
    public ConcurrentHashMap<String, PrefsBundle> caches = new ConcurrentHashMap<>();

    public SharedPreferences prefs;

    private static final String TAG = ClassTags.tagFor(PrefsStore.class);
    private static PrefsStore instance;
    private final String prefsName;

    @SuppressLint("CommitPrefEdits")
    public static void clearInstance() {
        if (instance != null) {
            instance.clear();
            instance = null;
        }
    }

    private PrefsStore(Context context) {
        AppContext.init(context);
        this.prefsName = IntentActions.EN.getPrefsName();
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public PrefsStore(Context context, String prefsName) {
        AppContext.init(context);
        this.prefsName = prefsName;
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean commitEdit(Editor edit) {
        return applyOrCommit(edit);
    }

    private static boolean applyOrCommit(Editor edit) {
        if (Validations.isOnMainThread()) {
            edit.apply();
            return true;
        } else {
            return edit.commit();
        }
    }

    public static boolean prefsFileExists(String prefsName, String dataDir) {
        return new File(String.format(PREFS_PATH_FORMAT, dataDir, prefsName)).exists();
    }

    @SuppressLint("CommitPrefEdits")
    public void migrateStrings() {
        // Re-encode every stored string entry as an encrypted bundle
        Map<String, ?> allEntries = prefs.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String key = entry.getKey();
            String value = prefs.getString(key, null);

            if (value != null) {
                // Try to parse it as a Map
                ConcurrentHashMap<String, Object> strMap = Codec.parseMap(value);

                // Recreate it as the new String
                PrefsBundle updated = new PrefsBundle(key, prefs.edit(), strMap, true);
                updated.commit();
            }
        }
    }

    private static void deletePrefsFile(String prefsName, String dataDir) {
        File file = new File(String.format(PREFS_PATH_FORMAT, dataDir, prefsName));
        if (file.exists()) {
            file.delete();
        }
    }

    public void clearCache() {
        caches = new ConcurrentHashMap<>();
    }

    @SuppressLint("CommitPrefEdits")
    public void clear() {
        clearCache();
        applyOrCommit(prefs.edit().clear());
        deletePrefsFile(prefsName, AppContext.get().getApplicationInfo().dataDir);
    }

    public boolean contains(String name) {
        return caches.containsKey(name) || prefs.contains(name);
    }

    @SuppressLint("CommitPrefEdits")
    public PrefsBundle wrapLegacy(SharedPreferences prefs, String prefsName) {
        ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
        Map<String, ?> allEntries = prefs.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            if (k != null && v != null) {
                values.put(k, v instanceof Set ? Codec.encodeSet((Set<String>) v) : v);
            }
        }

        return new PrefsBundle(prefsName, this.prefs.edit(), values, true);
    }

    @SuppressLint("CommitPrefEdits")
    public PrefsBundle getPrefs(String name) {
        return getOrCreate(name, true);
    }

    @SuppressLint("CommitPrefEdits")
    public PrefsBundle getOrCreate(String name, boolean encrypted) {
        if (name == null) {
            return null;
        }
        PrefsBundle bundle = caches.get(name);
        if (bundle == null) {
            String prefsString = prefs.getString(name, null);
            if (prefsString != null) {
                try {
                    ConcurrentHashMap<String, Object> values = null;

                    ConcurrentHashMap<String, Object> topLevel = Codec.parseMap(prefsString);
                    if (topLevel != null) {
                        String encodingTypeStr = (String) topLevel.get(PrefsBundle.ENCODING_TYPE_KEY);
                        String objectStr = (String) topLevel.get(PrefsBundle.OBJECT_KEY);
                        if (encodingTypeStr != null && objectStr != null) {
                            int encodingType = Integer.parseInt(encodingTypeStr);

                            if (encodingType == PrefsBundle.ENCODING_PLAIN) {
                                values = Codec.parseMap(objectStr);
                            } else if (encodingType == PrefsBundle.ENCODING_ENCRYPTED) {
                                try {
                                    String decrypted = StringDecoder.decrypt(objectStr);
                                    values = Codec.parseMap(decrypted);
                                } catch (GeneralSecurityException e) {
                                }
                            } else {
                                // Unknown encoding: keep the map as read
                                values = topLevel;
                            }
                        } else {
                            values = topLevel;
                        }
                    }
                    if (values != null) {
                        bundle = new PrefsBundle(name, prefs.edit(), values, encrypted);
                        caches.put(name, bundle);
                    }
                } catch (Throwable t) {
                    applyOrCommit(prefs.edit().remove(name));
                    if (t instanceof IllegalArgumentException) {
                        throw t;
                    }
                }
            } else {
                if (prefsFileExists(name, AppContext.get().getApplicationInfo().dataDir)) {
                    SharedPreferences legacyPrefs =
                            AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
                    bundle = wrapLegacy(legacyPrefs, name);
                    bundle.encrypted = encrypted;
                    caches.put(name, bundle);
                    boolean committed = bundle.commit();
                    if (committed) {
                        // Clear the legacy prefs/replace them
                        applyOrCommit(legacyPrefs.edit().clear());
                        deletePrefsFile(name, AppContext.get().getApplicationInfo().dataDir);
                    }
                } else {
                    bundle = new PrefsBundle(name, prefs.edit(), encrypted);
                    caches.put(name, bundle);
                }
            }
        } else {
            // Clean up a prefs file if it wasn't migrated already
            deletePrefsFile(name, AppContext.get().getApplicationInfo().dataDir);
        }
        return bundle;
    }

    @SuppressLint("CommitPrefEdits")
    public void remove(String key) {
        caches.remove(key);
        applyOrCommit(prefs.edit().remove(key));
    }

    public static class Codec {

        private static final String NULL_LITERAL = "null";
        private static final String ENTRY_SEPARATOR = ";";
        private static final String KV_SEPARATOR = ":";
        private static final String ELEMENT_SEPARATOR = ",";
        private static final String SET_START = "{";
        private static final String SET_END = "}";
        private static final char QUOTE = '"';
        private static final String TAG = ClassTags.tagFor(Codec.class);

        public static Set<String> parseStringSet(String encoded) {
            if (encoded == null) {
                return null;
            }

            HashSet<String> out = new HashSet<>();
            if (encoded.startsWith(SET_START) && encoded.endsWith(SET_END)) {
                if (encoded.length() == 2) {
                    return out;
                }

                String body = encoded.substring(1, encoded.length() - 1);
                String[] items = body.split(ELEMENT_SEPARATOR);
                for (String item : items) {
                    try {
                        if (item.equals(NULL_LITERAL)) {
                            out.add(null);
                        } else if (item.length() >= 2 &&
                                item.charAt(0) == QUOTE &&
                                item.charAt(item.length() - 1) == QUOTE) {
                            String val = URLDecoder.decode(
                                    item.substring(1, item.length() - 1), "UTF-8");
                            out.add(val);
                        }
                    } catch (UnsupportedEncodingException e) {
                        return null;
                    }
                }
            }

            return out;
        }

        private static Queue<String> parseLinkedQueue(String encoded) {
            if (encoded == null) {
                return null;
            }

            LinkedList<String> out = new LinkedList<>();
            if (encoded.startsWith(SET_START) && encoded.endsWith(SET_END)) {
                if (encoded.length() == 2) {
                    return out;
                }

                String body = encoded.substring(1, encoded.length() - 1);
                String[] items = body.split(ELEMENT_SEPARATOR);
                for (String item : items) {
                    try {
                        if (item.equals(NULL_LITERAL)) {
                            out.add(null);
                        } else if (item.length() >= 2 &&
                                item.charAt(0) == QUOTE &&
                                item.charAt(item.length() - 1) == QUOTE) {
                            String val = URLDecoder.decode(
                                    item.substring(1, item.length() - 1), "UTF-8");
                            out.add(val);
                        }
                    } catch (UnsupportedEncodingException e) {
                        return null;
                    }
                }
            }

            return out;
        }

        public static Queue parseQueue(String encoded) {
            return parseLinkedQueue(encoded);
        }

        public static ConcurrentHashMap<String, Object> parseMap(String encoded) {

            ConcurrentHashMap<String, Object> out = new ConcurrentHashMap<>();
            String[] entries = encoded.split(ENTRY_SEPARATOR);
            for (String entry : entries) {
                String[] kv = entry.split(KV_SEPARATOR);
                try {
                    if (kv.length == 2) {
                        if (kv[1].length() >= 2 && kv[1].charAt(0) == '"') {
                            // String value
                            String key = URLDecoder.decode(kv[0], "UTF-8");
                            String strVal = URLDecoder.decode(
                                    kv[1].substring(1, kv[1].length() - 1), "UTF-8");
                            out.put(key, strVal);
                        } else {
                            // Non-string value
                            String key = URLDecoder.decode(kv[0], "UTF-8");
                            Object val = URLDecoder.decode(kv[1], "UTF-8");
                            out.put(key, val);
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }

            return out;
        }

        public static String encodeMap(ConcurrentHashMap<String, Object> map) {
            StringBuilder b = new StringBuilder();
            for (ConcurrentHashMap.Entry<String, Object> entry : map.entrySet()) {
                Object v = entry.getValue();
                try {
                    b.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append(KV_SEPARATOR);
                    if (v != null && v instanceof String) {
                        b.append('"')
                                .append(URLEncoder.encode(v.toString(), "UTF-8"))
                                .append('"');
                    } else {
                        b.append(v);
                    }

                    b.append(ENTRY_SEPARATOR);
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }

            return b.toString();
        }

        public static String encodeSet(Set<String> set) {
            if (set == null) {
                return null;
            }

            StringBuilder b = new StringBuilder();
            b.append(SET_START);
            for (String item : set) {
                try {
                    if (item == null) {
                        b.append((String) null).append(ELEMENT_SEPARATOR);
                    } else {
                        b.append(QUOTE)
                                .append(URLEncoder.encode(item, "UTF-8"))
                                .append(QUOTE)
                                .append(ELEMENT_SEPARATOR);
                    }
                } catch (UnsupportedEncodingException e) {
                }
            }
            b.append(SET_END);

            return b.toString();
        }

        public static String encodeQueue(Queue<String> queue) {
            if (queue == null) {
                return null;
            }

            StringBuilder b = new StringBuilder();
            b.append(SET_START);
            for (String item : queue) {
                try {
                    if (item == null) {
                        b.append((String) null).append(ELEMENT_SEPARATOR);
                    } else {
                        b.append(QUOTE)
                                .append(URLEncoder.encode(item, "UTF-8"))
                                .append(QUOTE)
                                .append(ELEMENT_SEPARATOR);
                    }
                } catch (UnsupportedEncodingException e) {
                }
            }
            b.append(SET_END);

            return b.toString();
        }
    }

    public static class PrefsBundle {
        public static final String OBJECT_KEY = "object";
        public static final String ENCODING_TYPE_KEY = "encoding_type";

        private static final int ENCODING_PLAIN = 0;
        private static final int ENCODING_ENCRYPTED = 1;

        private final String name;
        private final ConcurrentHashMap<String, Object> values;
        private final Editor editor;
        public boolean encrypted;

        public PrefsBundle(String name, Editor editor, boolean encrypted) {
            this.name = name;
            this.editor = editor;
            this.values = new ConcurrentHashMap<>();
            this.encrypted = encrypted;
        }

        public PrefsBundle(
                String name,
                Editor editor,
                ConcurrentHashMap<String, Object> values,
                boolean encrypted
        ) {
            this.name = name;
            this.editor = editor;
            this.values = values;
            this.encrypted = encrypted;
        }

        public Queue<String> getQueue(String name) {
            if (name == null) {
                return null;
            }

            Object prefsString = this.values.get(name);
            return Codec.parseQueue((String) prefsString);
        }

        public String getName() {
            return name;
        }

        public Editor getEditor() {
            return editor;
        }

        public boolean isEmpty() {
            return values.size() == 0;
        }

        public boolean getBoolean(String name) {
            if (name == null) {
                return false;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return false;
            } else if (prefsString instanceof String) {
                return Boolean.parseBoolean((String) prefsString);
            } else {
                return (boolean) prefsString;
            }
        }

        public boolean getBooleanOr(String name, boolean defVal) {
            if (name == null) {
                return defVal;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return defVal;
            } else if (prefsString instanceof String) {
                return Boolean.parseBoolean((String) prefsString);
            } else {
                return (boolean) prefsString;
            }
        }

        public int getInt(String name, int defVal) {
            if (name == null) {
                return defVal;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return defVal;
            } else if (prefsString instanceof String) {
                return Integer.parseInt((String) prefsString);
            } else {
                return (int) prefsString;
            }
        }

        public long getLong(String name) {
            if (name == null) {
                return 0;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return 0;
            } else if (prefsString instanceof String) {
                return Long.parseLong((String) prefsString);
            } else {
                return (long) prefsString;
            }
        }

        public double getDouble(String name) {
            if (name == null) {
                return 0.0;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return 0.0;
            } else if (prefsString instanceof String) {
                return Double.parseDouble((String) this.values.get(name));
            } else {
                return (double) prefsString;
            }
        }

        public float getFloat(String name) {
            if (name == null) {
                return 0.0F;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return 0.0F;
            } else if (prefsString instanceof String) {
                return Float.parseFloat((String) this.values.get(name));
            } else {
                return (float) prefsString;
            }
        }

        public int getIntOrZero(String name) {
            if (name == null) {
                return 0;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return 0;
            } else if (prefsString instanceof String) {
                return Integer.parseInt((String) prefsString);
            } else {
                return (int) prefsString;
            }
        }

        public double getDoubleOr(String name, double defVal) {
            if (name == null) {
                return defVal;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return defVal;
            } else if (prefsString instanceof String) {
                return Double.parseDouble((String) prefsString);
            } else {
                return (double) prefsString;
            }
        }

        public long getLongOr(String name, long defVal) {
            if (name == null) {
                return defVal;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return defVal;
            } else if (prefsString instanceof String) {
                return Long.parseLong((String) prefsString);
            } else {
                return (long) prefsString;
            }
        }

        public float getFloatOr(String name, float defVal) {
            if (name == null) {
                return defVal;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return defVal;
            } else if (prefsString instanceof String) {
                return Float.parseFloat((String) prefsString);
            } else {
                return (float) prefsString;
            }
        }

        public String getString(String name) {
            if (name == null) {
                return null;
            }
            return (String) this.values.get(name);
        }

        public PrefsBundle putBoolean(String name, boolean value) {
            if (name != null) {
                values.put(name, value);
            }
            return this;
        }

        public PrefsBundle putInt(String name, int value) {
            if (name != null) {
                values.put(name, value);
            }
            return this;
        }

        public PrefsBundle putDouble(String name, double val) {
            if (name != null) {
                values.put(name, val);
            }
            return this;
        }

        public PrefsBundle putFloat(String name, float val) {
            if (name != null) {
                values.put(name, val);
            }
            return this;
        }

        public PrefsBundle remove(String key) {
            if (key != null) {
                values.remove(key);
            }
            return this;
        }

        public PrefsBundle putLong(String name, long value) {
            if (name != null) {
                values.put(name, value);
            }
            return this;
        }

        public PrefsBundle putString(String name, String value) {
            if (name != null && value != null) {
                values.put(name, value);
            }
            return this;
        }

        public PrefsBundle putStringSet(String name, Set<String> values) {
            if (name != null && values != null) {
                String prefsString = Codec.encodeSet(values);
                this.values.put(name, prefsString);
            }
            return this;
        }

        public PrefsBundle putQueue(String name, Queue<String> value) {
            if (name != null && value != null) {
                String prefsString = Codec.encodeQueue(value);
                this.values.put(name, prefsString);
            }
            return this;
        }

        public boolean contains(String key) {
            return this.values != null && this.values.containsKey(key);
        }

        public Set<String> getStringSet(String name) {
            if (name == null) {
                return null;
            }
            Object prefsString = this.values.get(name);
            return Codec.parseStringSet((String) prefsString);
        }

        public String getStringOr(String name, String defVal) {
            if (name == null) {
                return defVal;
            }
            Object val = this.values.get(name);
            return val != null ? (String) val : defVal;
        }

        public Queue<String> getQueueOr(String name, Queue<String> defVal) {
            if (name == null) {
                return defVal;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return defVal;
            } else if (prefsString instanceof String) {
                return this.getQueue(name);
            } else {
                return defVal;
            }
        }

        public Set<String> getStringSetOr(String name, Set<String> defVal) {
            if (name == null) {
                return defVal;
            }
            Object prefsString = this.values.get(name);
            if (prefsString == null) {
                return defVal;
            } else if (prefsString instanceof String) {
                return this.getStringSet(name);
            } else {
                return defVal;
            }
        }
        
        public boolean clear() {
            this.values.clear();
            if (this.editor != null) {
                this.editor.remove(name);
                return commitEdit(this.editor);
            }
            return false;
        }

        public boolean commit() {
            String prefsString = Codec.encodeMap(this.values);
            // If encryption fails, the unwrapped encoding is stored as is
            String outString = prefsString;
            ConcurrentHashMap<String, Object> outValues = new ConcurrentHashMap<>();
            if (prefsString != null) {
                if (this.encrypted) {
                    try {
                        String encrypted = StringDecoder.encrypt(prefsString);
                        outValues.put(ENCODING_TYPE_KEY, ENCODING_ENCRYPTED);
                        outValues.put(OBJECT_KEY, encrypted);
                        outString = Codec.encodeMap(outValues);
                    } catch (GeneralSecurityException e) {
                    }
                } else {
                    outValues.put(ENCODING_TYPE_KEY, ENCODING_PLAIN);
                    outValues.put(OBJECT_KEY, prefsString);
                    outString = Codec.encodeMap(outValues);
                }
            }


            if (outString != null) {
                this.editor.putString(this.name, outString);
                return commitEdit(this.editor);
            }
            return false;
        }
    }

    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }
}
