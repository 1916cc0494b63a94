/*
 * Reads colors, drawables, dimensions and text appearances from styled attribute arrays, and
 * reports the current font scale. The color and drawable loaders first try the attribute's
 * resource id through AppCompatResources. They fall back to the array's own value when there is no
 * id or nothing loads. Dimensions that point at a theme attribute are resolved through the current
 * theme before reading.
 */
package app.ui.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.resources.TextAppearance;

import androidx.appcompat.content.res.AppCompatResources;

public class ResourceUtils {
   /**
    * Returns null only when the array's own lookup does too; a missing attribute skips straight to
    * that lookup.
    */
   public static ColorStateList loadColorStateList(Context context, TypedArray typedArray, int i) {
      if (typedArray.hasValue(i)) {
         int resourceId = typedArray.getResourceId(i, 0);
         if (resourceId != 0) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
               return colorStateList;
            }
         }
      }
      return typedArray.getColorStateList(i);
   }

   /**
    * Follows the same steps as loadColorStateList, for AppCompat's TintTypedArray wrapper.
    */
   public static ColorStateList loadTintColorStateList(Context context, TintTypedArray tintTypedArray, int i) {
      if (tintTypedArray.hasValue(i)) {
         int resourceId = tintTypedArray.getResourceId(i, 0);
         if (resourceId != 0) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
               return colorStateList;
            }
         }
      }
      return tintTypedArray.getColorStateList(i);
   }

   public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
      TypedValue value = new TypedValue();
      // Type 2 is a theme attribute reference, resolved against the current theme
      if (typedArray.getValue(index, value) && value.type == 2) {
         // The referenced attribute is read from a one-entry array, so it sits at index 0; that
         // array is recycled before the size is returned.
         TypedArray themedArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
         int size = themedArray.getDimensionPixelSize(0, defaultValue);
         themedArray.recycle();
         return size;
      } else {
         return typedArray.getDimensionPixelSize(index, defaultValue);
      }
   }

   public static Drawable loadDrawable(Context context, TypedArray typedArray, int i) {
      if (typedArray.hasValue(i)) {
         int resourceId = typedArray.getResourceId(i, 0);
         if (resourceId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
            if (drawable != null) {
               return drawable;
            }
         }
      }
      return typedArray.getDrawable(i);
   }

   public static float getFontScale(Context context) {
      return context.getResources().getConfiguration().fontScale;
   }

   /**
    * Returns index when the array has a value there, and otherwise returns fallbackIndex without
    * checking it. This lets callers prefer one attribute and read another when the first is
    * absent.
    */
   static int getIndexOrDefault(TypedArray typedArray, int index, int fallbackIndex) {
      return typedArray.hasValue(index) ? index : fallbackIndex;
   }

   /**
    * Unlike the other loaders there is no fallback: a missing attribute or a zero id gives null.
    */
   public static TextAppearance loadFont(Context context, TypedArray typedArray, int index) {
      if (typedArray.hasValue(index)) {
         int resourceId = typedArray.getResourceId(index, 0);
         if (resourceId != 0) {
            return new TextAppearance(context, resourceId);
         }
      }

      return null;
   }

   public static boolean isFontScaleLarge(Context context) {
      // Thresholds are inclusive: a scale of exactly 1.3 counts as large and exactly 2.0 as
      // largest, so every largest scale is also large.
      return context.getResources().getConfiguration().fontScale >= 1.3F;
   }

   public static boolean isFontScaleLargest(Context context) {
      return context.getResources().getConfiguration().fontScale >= 2.0F;
   }
}
