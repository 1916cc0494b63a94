package com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.views.CustomTypefaceSpan;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tokens that can be placed in message templates.
 */
public enum  TemplateToken {

    CUSTOMER_NAME,
    STORE_NAME;

    /**
     * Full token name
     */
    public String token() {
        return name();
    }

    /**
     * Size of the token string.
     */
    public int length() {
        return name().length();
    }

    /**
     * The color is used directly as a color int, with no resource lookup, and the span covers the
     * whole token name, e.g. 0 to 13 for CUSTOMER_NAME.
     */
    public CharSequence asHighlightText(int color) {
        String token = token();
        Spannable spanned = new SpannableString(token);
        spanned.setSpan(new ForegroundColorSpan(color), 0, token.length(), 0);

        return spanned;
    }

    /**
     * Highlights all tokens in the provided string.
     *
     * @param text The text to highlight the tokens of
     * @param colorId The color to use.
     * @return The highlighted character sequence
     */
    public static CharSequence highlightTokensColor(Context context, String text, @ColorRes int colorId) {
        // Null or empty text is returned unchanged, so callers can get null back instead of a
        // Spannable.
        if(TextUtils.isEmpty(text)) {
            return text;
        }

        // The resource id is resolved to a color int once, and that value is shared by every span
        // below.
        int colorInt = ContextCompat.getColor(context, colorId);
        CharSequence out = text;
        Spannable spanned = new SpannableString(text);
        for(TemplateToken token : values()) {
            String tokenString = token.name();
            int startIndex = text.indexOf(tokenString);
            while(startIndex > -1) {
                int endIndex = startIndex + tokenString.length();
                spanned.setSpan(new ForegroundColorSpan(colorInt), startIndex, endIndex, 0);

                // The next search starts at endIndex, so matches never overlap and each occurrence
                // gets its own span, e.g. "STORE_NAME STORE_NAME" gets spans 0 to 10 and 11 to 21.
                startIndex = text.indexOf(tokenString, endIndex);
            }
        }

        out = spanned;
        return out;
    }

    /**
     * Highlights all tokens in the provided string.
     *
     * @param text The text to highlight the tokens of
     * @param typeface The typeface to use
     * @return The highlighted character sequence
     */
    public static CharSequence highlightTokensTypeface(String text, Typeface typeface) {
        if(TextUtils.isEmpty(text)) {
            return text;
        }

        CharSequence out = text;
        Spannable spanned = new SpannableString(text);
        for(TemplateToken token : values()) {
            String tokenString = token.name();
            int startIndex = text.indexOf(tokenString);
            while(startIndex > -1) {
                int endIndex = startIndex + tokenString.length();
                // Same scan as highlightTokensColor, but each match gets a typeface span instead
                // of a color span.
                spanned.setSpan(new CustomTypefaceSpan(typeface), startIndex, endIndex, 0);

                startIndex = text.indexOf(tokenString, endIndex);
            }
        }

        out = spanned;
        return out;
    }

    /**
     * Returns text unchanged when it is empty or the map is null or empty. Otherwise every
     * occurrence of each mapped token name is replaced, in the map's iteration order.
     */
    public static String replaceTokens(@NonNull String text, @Nullable Map<TemplateToken,
            String> replacements) {
        if(!TextUtils.isEmpty(text) && !CollectionUtils.isMapEmpty(replacements)) {
            for(Map.Entry<TemplateToken, String> entry : replacements.entrySet()) {
                text = text.replace(entry.getKey().name(), entry.getValue());
            }
        }

        return text;
    }

    /**
     * Convenience wrapper to easily operate on string data.
     */
    public static Set<String> tokensSet() {
        // The set is pre-sized to the number of tokens, since each name is added exactly once.
        TemplateToken[] tokens = values();
        Set<String> groups = new HashSet<>(tokens.length);
        for(TemplateToken token : tokens) {
            groups.add(token.token());
        }
        return groups;
    }
}
