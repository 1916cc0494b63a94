package com.alvotia.core;

import android.content.Context;

/**
 * Loads the SDK modules bundled with the app into the SDK registry.
 */
public class ComponentLoader {

    private final Context context;

    private ComponentLoader(Context context) {
        this.context = context;
    }

    public static ComponentLoader forContext(Context context) {
        return new ComponentLoader(context);
    }

    public void load() {
        AppContext.init(context);
        Logger2.info("Alvotia SDK modules: " + SdkRegistry.getInstance().getSdkNames());
    }
}
