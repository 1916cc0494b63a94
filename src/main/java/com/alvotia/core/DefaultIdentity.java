package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An identity kept in the app's shared preferences; a random code is made on first use.
 */
public class DefaultIdentity extends Identity {
    private static final String DEFAULT_PREFS_NAME = StringDecoder.decode(new byte[]{});
    private static final String UNIQUE_CODE_KEY = StringDecoder.decode(new byte[]{});

    private final String prefsName;

    public DefaultIdentity(Context context) {
        this(context, DEFAULT_PREFS_NAME);
    }

    public DefaultIdentity(Context context, String prefsName) {
        this.prefsName = prefsName;
        SharedPreferences prefs = prefs(context);
        String code = prefs.getString(UNIQUE_CODE_KEY, null);
        if (code == null) {
            code = UUID.randomUUID().toString();
            prefs.edit().putString(UNIQUE_CODE_KEY, code).apply();
        }
        this.uniqueCode = code;
    }

    @Override
    public void clear(Context context) {
        prefs(context).edit().remove(UNIQUE_CODE_KEY).apply();
        this.uniqueCode = null;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
