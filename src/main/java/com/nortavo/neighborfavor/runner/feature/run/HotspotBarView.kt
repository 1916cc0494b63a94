package com.nortavo.neighborfavor.runner.feature.run

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nortavo.neighborfavor.runner.R

/**
 * The bar over the neighborhood map about the nearest hotspot: a title and body, and a navigate
 * button shown while the runner is not yet near the hotspot.
 */
class HotspotBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  lateinit var titleTextView: TextView
  lateinit var bodyTextView: TextView
  lateinit var navigateImageView: ImageView

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    val texts = LinearLayout(context).apply { orientation = VERTICAL }
    titleTextView = TextView(context)
    bodyTextView = TextView(context)
    texts.addView(titleTextView)
    texts.addView(bodyTextView)
    addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    navigateImageView = ImageView(context).apply { setImageResource(R.drawable.ic_navigation_body) }
    addView(navigateImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
  }

  fun setIsNearHotspot(isNearHotspot: Boolean) {
    navigateImageView.visibility = if (isNearHotspot) View.GONE else View.VISIBLE
  }

  fun setNavigateToHotspotClickListener(onClick: () -> Unit) {
    navigateImageView.setOnClickListener { onClick() }
  }
}
