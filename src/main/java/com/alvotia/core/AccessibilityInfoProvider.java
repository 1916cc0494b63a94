package com.alvotia.core;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

public class AccessibilityInfoProvider implements InfoSource {

    private static final String TAG = ClassTags.tagFor(AccessibilityInfoProvider.class);

    public AccessibilityInfoProvider(Context context) {
        AppContext.init(context);
    }

    private String getLanguage() {
        String language = null;
        try {
            language = Locale.getDefault().getLanguage();
        } catch (Exception ex) {}
        return language;
    }

    private Integer getAccessibilityEnabled() {
        Integer enabled = null;
        try {
            if (Validations.isAccessibilityApiAvailable()) {
                enabled = Settings.Secure.getInt(AppContext.get().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
            }
        } catch (Exception ex) {}
        return enabled;
    }

    private String getDisplayInversion() {
        String enabled = null;
        try {
            if (Validations.isAccessibilityApiAvailable()) {
                enabled = Settings.Secure.getString(AppContext.get().getContentResolver(), Settings.Secure.ACCESSIBILITY_DISPLAY_INVERSION_ENABLED);
            }
        } catch (Exception ex) {}
        return enabled;
    }

    @Override
    public Identity2 getAccessibilityInfo() {
        return new Identity2.IdentityBuilder()
                .setLevel(getAccessibilityEnabled())
                .setToken(getDisplayInversion())
                .setLabel(getLanguage())
                .build();
    }

}
