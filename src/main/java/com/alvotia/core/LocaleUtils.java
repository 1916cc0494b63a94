package com.alvotia.core;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocaleUtils {
    private static final String separator = "-";

    private LocaleUtils() {}

    /**
     * Put locale on JSON with correctly format.
     *
     * @param locale {@link Locale} object
     * @param json {@link JSONObject} where locale will be put
     * @throws JSONException Throwed when some error occurs while putting locale in json
     */
    public static void putLocale(Locale locale, JSONObject json) throws JSONException {
        json.put(LocaleKeys.LOCALE, formatLocale(locale));
    }

    public static String formatLocale(Locale locale) {
        return locale.getLanguage() + (TextUtils.isEmpty(locale.getCountry()) ? "" : separator) + locale.getCountry();
    }

    public static Locale parseLocale(String locale) {
        if (locale.contains(separator)) {
            String[] languageCountry = locale.split(separator, 2);
            return new Locale(languageCountry[0], languageCountry[1]);
        } else {
            return new Locale(locale);
        }
    }
}
