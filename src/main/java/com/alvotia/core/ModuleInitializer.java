package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

/**
 * Starts one SDK module, with or without the SDK options.
 */
public interface ModuleInitializer {

    void initialize(Context context, AlvotiaOptions options);

    void initialize(Context context);
}
