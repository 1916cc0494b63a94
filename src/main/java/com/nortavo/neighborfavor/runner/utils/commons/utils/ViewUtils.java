/*
 * Static helpers for views: dp-to-pixel conversion, showing and hiding the soft keyboard,
 * replacing only the bottom margin, and setting the enabled flag on a whole view tree.
 */
package com.nortavo.neighborfavor.runner.utils.commons.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public abstract class ViewUtils {
	/**
	 * Calculate the dp-to-px conversion for the device.
	 *
	 * @return Number of pixels representing the specified number of dp
	 */
	public static int dpToPx(float dp, Context context) {
		// Scales by densityDpi over the 160 dpi baseline and rounds to nearest: 10 dp at 480 dpi
		// gives 10 * 3 = 30 px, and 1.3 dp at 240 dpi gives 1.95, rounded to 2.
		return Math.round(dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	public static void hideKeyboard(final Context context, View triggerView) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(triggerView.getWindowToken(), 0);
		}
	}

	public static void setBottomMargin(View view, int bottomMargin) {
		// Only views whose layout params carry margins are changed, keeping their other three
		// margins; requestLayout makes the new margin take effect.
		if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, bottomMargin);
			view.requestLayout();
		}
	}

	/**
	 * 批量设置enabled
	 */
	public static void setEnabledRecursive(View view, boolean enabled) {
		// Children are handled depth-first before the group itself, so every descendant ends with
		// the same enabled flag.
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			int count = viewGroup.getChildCount();
			for (int index = 0; index < count; index++) {
				View childView = viewGroup.getChildAt(index);
				setEnabledRecursive(childView, enabled);
			}
		}
		view.setEnabled(enabled);
	}

	public static void showKeyboard(Context context, View triggerView) {
		// Focus is requested first because the input method shows only for the view that holds
		// focus.
		triggerView.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(triggerView, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
