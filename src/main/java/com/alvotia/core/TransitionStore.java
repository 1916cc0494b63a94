package com.alvotia.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TransitionStore {

    private static final String TRANSITIONS_KEY = "transitions_set";

    private static final String TAG = ClassTags.tagFor(TransitionStore.class);
    private final Logger logger;

    public TransitionStore(Context context) {
        AppContext.init(context);
        logger = ServiceLocator2.getMetricsInfo();
    }

    public void saveTransitions(Set<GridPoint> transitions) {
        try {
            Set<String> set = new HashSet<>();
            for (GridPoint transition : transitions) {
                set.add(new ActivityTransitionRecord(transition).toJson().toString());
            }
            openStorage().putStringSet(TRANSITIONS_KEY, set).commit();
        } catch (JsonParseException e) {
            openStorage().remove(TRANSITIONS_KEY).commit();
        }
    }

    public Set<GridPoint> loadTransitions() {
        Set<GridPoint> result = new HashSet<>();
        try {
            Set<String> strings = openStorage().getStringSetOr(TRANSITIONS_KEY, new HashSet<String>());
            for (String string : strings) {
                JSONObject json = new JSONObject(string);
                result.add(new ActivityTransitionRecord(json).toModel());
            }
            return result;
        } catch (JsonParseException | JSONException e) {
            openStorage().remove(TRANSITIONS_KEY).commit();
            return new HashSet<>();
        }
    }

    private PrefsStore.PrefsBundle openStorage() {
        PrefsStore.PrefsBundle prefs;
        try {
            prefs = PrefsStore.getInstance(AppContext.get())
                    .getPrefs(IntentActions.TRANSITIONS.getName());
        } catch (IllegalArgumentException e) {
            logger.reportError(TAG, e, LogLevel2.ERROR, false);
            prefs = PrefsStore.getInstance(AppContext.get())
                    .getPrefs(IntentActions.TRANSITIONS.getName());
        }
        return prefs;
    }
}
