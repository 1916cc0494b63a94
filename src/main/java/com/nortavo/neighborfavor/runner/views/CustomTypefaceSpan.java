/*
 * Swaps in a given typeface while text is both measured and drawn, so widths and rendering agree,
 * and simulates on the paint any bold or italic that the previous typeface had and the new one
 * lacks.
 */
package com.nortavo.neighborfavor.runner.views;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {

  /**
   * Skew used to fake italic; the negative value slants glyphs to the right.
   */
  private static final float ITALIC_FACTOR = -0.25f;
  private final Typeface customTypeface;

  public CustomTypefaceSpan(Typeface typeface) {
    this.customTypeface = typeface;
  }

  // Fakes the bold and italic styles of the current paint that the custom typeface lacks
  private void applyTypeface(TextPaint paint) {
    // A paint without a typeface counts as style 0, so nothing is faked.
    final int oldStyle = paint.getTypeface() == null
            ? 0
            : paint.getTypeface()
                .getStyle();
    // Example: old style BOLD|ITALIC (3) with a BOLD custom typeface (1) gives 3 & ~1 = 2, so only
    // italic is faked.
    final int defaultStyle = oldStyle & ~ customTypeface.getStyle();

    if ((defaultStyle & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((defaultStyle & Typeface.ITALIC) != 0) {
      paint.setTextSkewX(ITALIC_FACTOR);
    }

    paint.setTypeface(customTypeface);
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    applyTypeface(paint);
  }

  @Override
  public void updateMeasureState(TextPaint paint) {
    applyTypeface(paint);
  }
}
