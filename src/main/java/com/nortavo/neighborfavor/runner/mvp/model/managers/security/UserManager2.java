/*
 * Keeps user records as Gson JSON in SharedPreferences, one entry per user under key_user_id_ plus
 * the id. It also mirrors the account user in a BehaviorSubject; that user's id comes from the
 * account-user-id preference in PreferenceStore. Stores and deletes push to the subject only when
 * they touch that account user. Subscribers of getUserObservable therefore see the latest stored
 * record for the account, or null after it is deleted.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

import logging.Logger;

import rx.Observable;

import rx.subjects.BehaviorSubject;

import user.User2;

public class UserManager2 {

    private final BehaviorSubject<User2> userSubject;
    private final SharedPreferences sharedPreferences;
    private final Gson gson;
    private final PreferenceStore preferencesManager;

    private static final String KEY_USER_BASE = "key_user_id_";
    private static final String KEY_SECURE = "secure_";

    public UserManager2(final PreferenceStore preferenceStore,
                       final SharedPreferences sharedPreferences,
                       final Gson gson) {
        preferencesManager = preferenceStore;
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        userSubject = BehaviorSubject.create();

        // Seeding the subject here lets a new subscriber replay the stored account user at once.
        // With no stored id the subject stays empty and emits nothing until a matching storeUser2;
        // with an id but no record, readUser yields null, which is emitted.
        final String userId = getStoredUserId();
        if(!TextUtils.isEmpty(userId)) {
            userSubject.onNext(readUser(userId));
        }
    }

    private String userKey(String userId) {
        return KEY_USER_BASE + userId;
    }

    private String getStoredUserId() {
        return (String) preferencesManager.getAccountUserIdPreference().get();
    }

    private User2 readUserOrThrow(String id) throws Exception {
        return readUser(id);
    }

    public void deleteUser2(String userId) {
        Logger.INSTANCE.debug("deleteUser()");
        final String key = userKey(userId);
        // With no record under the id, nothing is removed and no null is emitted. With a record,
        // the secure_ companion key is removed together with it in one edit.
        if(sharedPreferences.contains(key)) {
            sharedPreferences.edit()
                    .remove(key)
                    .remove(KEY_SECURE + key)
                    .apply();
            if(userId.equals(getStoredUserId())) {
                userSubject.onNext(null);
            }
        }
    }

    public User2 getCurrentUser() {
        final String userId = getStoredUserId();
        if(!TextUtils.isEmpty(userId)) {
            return readUser(userId);
        }
        return null;
    }

    public Observable<User2> getUserObservable() {
        return userSubject;
    }

    public User2 readUser(String userId) {
        final String key = userKey(userId);
        if(sharedPreferences.contains(key)) {
            final String userJson = sharedPreferences.getString(key, null);
            if(!TextUtils.isEmpty(userJson)) {
                return gson.fromJson(userJson, User2.class);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public void storeUser2(final User2 user) {
        Logger.INSTANCE.debug("storeUser()");

        final String key = userKey(user.getId());
        final String json = gson.toJson(user);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a readUser right after this returns the new JSON.
        sharedPreferences.edit()
                .putString(key, json)
                .apply();

        if(user.getId().equals(getStoredUserId())) {
            userSubject.onNext(user);
        }
    }

    public Observable<User2> getUserDeferred(String userId) {
        // fromCallable defers the read until subscription, so each subscriber reads the record as
        // stored at that moment rather than when getUserDeferred was called.
        return Observable.fromCallable(() -> readUserOrThrow(userId));
    }
}
