/*
 * Overlay that paints a background colour and centres two tinted spinner images, a 150 dp one
 * beneath a 50 by 53 dp one. Both colours come from styled attributes with fallbacks, and a
 * rotation animation is built for the large image during construction. Showing the view makes the
 * current activity's window ignore touches, and any other visibility lets them through again.
 */
package com.nortavo.neighborfavor.runner.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.utils.SpinnerAnimations;

public class FavorProgressBar extends FrameLayout {

	private RotateAnimation rotateAnimation;
	private int backgroundColor;
	private int spinnerColor;

	public FavorProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private ImageView createSmallSpinner(Context context) {
		ImageView imageView = new ImageView(context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(context, 50), dpToPx(context, 53), Gravity.CENTER);
		// Calling wrap and then mutate gives this image its own drawable state, so the tint does
		// not reach other users of the same resource; SRC_IN keeps the drawable's shape and fills
		// it with spinnerColor.
		Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, 2131231258)).mutate();
		DrawableCompat.setTint(drawable, spinnerColor);
		DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
		imageView.setImageDrawable(drawable);
		imageView.setLayoutParams(layoutParams);
		return imageView;
	}

	private ImageView createLargeSpinner(Context context) {
		ImageView imageView = new ImageView(context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(context, 150), dpToPx(context, 150), Gravity.CENTER);
		Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, 2131231265)).mutate();
		DrawableCompat.setTint(drawable, spinnerColor);
		DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
		imageView.setImageDrawable(drawable);
		imageView.setLayoutParams(layoutParams);
		return imageView;
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FavorProgressBar);
		// Index 0 of the styleable is the background colour and index 1 the spinner colour; each
		// falls back to a colour resource when unset.
		backgroundColor = array.getColor(0, ContextCompat.getColor(context, 2131100937));
		spinnerColor = array.getColor(1, ContextCompat.getColor(context, 2131099772));
		array.recycle();
		setBackgroundColor(backgroundColor);
		ImageView large = createLargeSpinner(context);
		// The large spinner is added first, so FrameLayout draws the small one on top of it.
		addView(large);
		ImageView small = createSmallSpinner(context);
		addView(small);
		// Only the large spinner gets a rotation, and the animation is kept in a field.
		rotateAnimation = SpinnerAnimations.createRotateAnimation(large);
	}

	public int dpToPx(Context context, int dip) {
		// Scales by densityDpi over 160 and rounds to the nearest pixel; at 480 dpi the factor is
		// 3, so 50 dp becomes 150 px.
		return Math.round(dip * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	@Override
	public void setVisibility(int visibility) {
		// If no current activity is known, only the visibility changes.
		Activity activity = FavorApp.from(getContext()).getCurrentActivity();
		if (activity != null) {
			// VISIBLE blocks touches on the whole window; INVISIBLE and GONE both clear the flag.
			if (visibility == VISIBLE) activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}
		super.setVisibility(visibility);
	}
}
