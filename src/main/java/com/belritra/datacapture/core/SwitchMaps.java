/*
 * Lookup tables that turn the ordinals of Anchor and five hint-style enums into fixed case numbers
 * starting at 1, for switch statements over those enums. Each array is sized to its enum's
 * run-time value count and filled once in the static initializer. A slot whose constant is not
 * listed stays 0, a number no case uses. Switching through these tables ties each case to a
 * constant rather than to its position, so reordering an enum does not change which case runs.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.internal.module.ui.NativeHintAlignment;
import com.belritra.datacapture.core.internal.module.ui.NativeHintCornerStyle;
import com.belritra.datacapture.core.internal.module.ui.NativeHintFont;
import com.belritra.datacapture.core.internal.module.ui.NativeHintHeight;
import com.belritra.datacapture.core.internal.module.ui.NativeHintWidth;

public abstract class SwitchMaps {
    /**
     * Anchor cases run 1 to 9 row by row, from TOP_LEFT through BOTTOM_RIGHT.
     */
    public static final int[] $SwitchMap$com$belritra$datacapture$core$common$geometry$Anchor;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintWidth;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintHeight;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintFont;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintAlignment;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintCornerStyle;

    static {
        // Sized from values() so every ordinal indexes in range, even if the enum gains constants.
        int[] anchors = new int[Anchor.values().length];
        try {
            // NoSuchFieldError is thrown when a constant named here no longer exists in the enum
            // at run time. Catching it leaves that slot 0 instead of failing initialization of
            // SwitchMaps, and the other assignments still run.
            anchors[Anchor.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[Anchor.TOP_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[Anchor.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[Anchor.CENTER_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[Anchor.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[Anchor.CENTER_RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[Anchor.BOTTOM_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[Anchor.BOTTOM_CENTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[Anchor.BOTTOM_RIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The static final field is assigned only after all nine entries are written.
        $SwitchMap$com$belritra$datacapture$core$common$geometry$Anchor = anchors;
        // A switch on a NativeHintWidth value w reads widths[w.ordinal()]. For FIT_TEXT that
        // yields 3 whatever FIT_TEXT's ordinal is.
        int[] widths = new int[NativeHintWidth.values().length];
        try {
            widths[NativeHintWidth.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            widths[NativeHintWidth.WIDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            widths[NativeHintWidth.FIT_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintWidth = widths;
        // Height cases: NORMAL is 1 and TALLER is 2. Any other constant maps to 0.
        int[] heights = new int[NativeHintHeight.values().length];
        try {
            heights[NativeHintHeight.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            heights[NativeHintHeight.TALLER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintHeight = heights;
        // Font cases: BODY is 1 and FOOTNOTE is 2. Any other constant maps to 0.
        int[] fonts = new int[NativeHintFont.values().length];
        try {
            fonts[NativeHintFont.BODY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fonts[NativeHintFont.FOOTNOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintFont = fonts;
        // Alignment cases follow reading order: START 1, CENTER 2, END 3.
        int[] alignments = new int[NativeHintAlignment.values().length];
        try {
            alignments[NativeHintAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[NativeHintAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignments[NativeHintAlignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintAlignment = alignments;
        // Corner style cases: ROUNDED is 1 and SQUARE is 2. Any other constant maps to 0.
        int[] cornerStyles = new int[NativeHintCornerStyle.values().length];
        try {
            cornerStyles[NativeHintCornerStyle.ROUNDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cornerStyles[NativeHintCornerStyle.SQUARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintCornerStyle = cornerStyles;
    }
}
