package com.alvotia.core;

import android.content.Context;

import java.io.File;
import java.util.List;

public class DatabaseCleaner {

    public static Runnable createDeleteTask(Context context, List<String> databaseNames) {
        return new Runnable() {
            @Override
            public void run() {
                for (String databaseName : databaseNames) {
                    File databasePath = context.getDatabasePath(databaseName);
                    if (databasePath.exists()) {
                        context.deleteDatabase(databaseName);
                    }
                }
            }
        };
    }

    private static final String TAG = ClassTags.tagFor(DatabaseCleaner.class);
}
