/*
 * Plain view holder that wraps a list row's root view.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class InstantPayViewHolder(root: View) : RecyclerView.ViewHolder(root)
