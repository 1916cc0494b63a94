/*
 * Vertical banner that builds its children in code: one full-width, 40 dp tall horizontal row
 * whose background comes from a theme attribute, holding a single upper-case, one-line,
 * end-ellipsized text view with a custom font and equal padding on every side. setBanner fills in
 * the banner text and puts a drawable after it with 8 dp spacing. The text view is created in the
 * constructor, so setBanner works any time after construction.
 */
package com.nortavo.neighborfavor.runner.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.returns.model.Banner;

public class DranoTroBanner extends LinearLayout {
	private TextView textView;

	public DranoTroBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupLayout();
	}

	@SuppressWarnings("SameParameterValue")
	private int toPixels(float dp) {
		// Truncates rather than rounds: 8 dp at density 1.5 gives 12 px, but at 1.33 it gives
		// 10.64, cut to 10.
		return (int) (dp * getContext().getResources().getDisplayMetrics().density);
	}

	private void setupLayout() {
		int padding = getResources().getDimensionPixelSize(2131166367);
		setOrientation(VERTICAL);
		setBackgroundColor(ContextCompat.getColor(getContext(), 2131099748));
		setGravity(Gravity.CENTER_HORIZONTAL);
		// clickable view
		TypedValue typedValue = new TypedValue();
		// Passing true resolves references, so resourceId holds the drawable the theme attribute
		// points to, which becomes the row background.
		getContext().getTheme().resolveAttribute(2130970275, typedValue, true);
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toPixels(40)));
		linearLayout.setBackgroundResource(typedValue.resourceId);
		// text view
		textView = new TextView(getContext(), null, 0, 2132084760);
		textView.setTypeface(ResourcesCompat.getFont(getContext(), 2131296261));
		textView.setAllCaps(true);
		textView.setMaxLines(1);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setPadding(padding, padding, padding, padding);
		LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(textViewLayoutParams);
		linearLayout.addView(textView);
		addView(linearLayout);
	}

	public void setBanner(Banner banner) {
		Drawable arrowDrawable = ContextCompat.getDrawable(getContext(), 2131231141);
		textView.setText(banner.getText());
		textView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
		textView.setCompoundDrawablePadding(toPixels(8));
		textView.setGravity(Gravity.CENTER_VERTICAL);
	}
}
