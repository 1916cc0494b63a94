/*
 * Shows template items in a horizontally scrolling list. The init block builds a recycler view
 * with a horizontal linear layout manager and adds it to this container. bind replaces that list's
 * spacing decoration and adapter, then applies layout, style, corner radius and padding from the
 * params, so it can run again for new params. The nested recycler view gives up touches that land
 * in its side padding while its first or last item is visible.
 */
package app.template.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.template.recycler.CarouselAdapter
import app.template.recycler.RecyclerConfigurator
import com.sendbird.message.template.consts.Orientation
import com.sendbird.message.template.consts.TemplateTheme
import layout.GridParams
import ui.callback.ViewCallback
import util.UnitConverter

@SuppressLint("ClickableViewAccessibility")
internal class CarouselView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseContainerView(context, attrs, defStyleAttr) {
    private val recyclerView: RecyclerView

    /**
     * Holds the decoration added by the last bind so the next bind can remove it first; otherwise
     * repeated binds would stack their spacing.
     */
    private var decoration: SpacingDecoration? = null

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        recyclerView = TouchAwareRecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            // With clipToPadding off, items scroll into the padding area instead of being cut at
            // its edge.
            clipToPadding = false
            RecyclerConfigurator().configure(this)
        }
        addView(recyclerView)
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    fun bind(
        params: GridParams,
        theme: TemplateTheme,
        orientation: Orientation,
        onChildViewCreated: ViewCallback?,
    ) {
        val itemSpacing = UnitConverter.toPixels(context.resources, params.spacing.itemSpacing)
        decoration?.let { recyclerView.removeItemDecoration(it) }
        decoration = SpacingDecoration(itemSpacing)
            .also { recyclerView.addItemDecoration(it) }

        val edgeSpacing = UnitConverter.toPixels(context.resources, params.spacing.edgeSpacing)
        // Edge spacing goes to the adapter in pixels, while item spacing goes to the decoration. A
        // fresh adapter on each bind replaces the previous items and callback.
        val adapter = CarouselAdapter(theme, edgeSpacing)
        recyclerView.adapter = adapter
        adapter.setViewCallback(onChildViewCreated)
        adapter.setItems(params.items)

        params.applyLayout(context, layoutParams, orientation)
        params.viewStyle.bindTo(recyclerView)
        // A missing radius means square corners (0).
        setRadiusIntSize(params.viewStyle.radius ?: 0)

        val paddingX = params.viewStyle.paddingX ?: 0
        val paddingY = params.viewStyle.paddingY ?: 0
        // Padding is set on this container, while viewStyle was bound to the inner recycler view.
        setPadding(paddingX, paddingY)
    }

    /**
     * Lets touches on the side padding pass through when the list is at its first or last item.
     */
    private class TouchAwareRecyclerView(context: Context) : RecyclerView(context) {
        /**
         * Returning false leaves the touch unconsumed. With width 400 and 16 px padding on each
         * side, a touch at x=10 or x=390 is released if item 0 or the last item is visible. If the
         * layout manager is not a LinearLayoutManager, every touch goes to the default handling.
         */
        override fun onTouchEvent(e: MotionEvent): Boolean {
            val layoutManager = layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                if ((e.x < paddingStart || e.x > width - paddingEnd)
                    && (firstVisibleItem == 0 || lastVisibleItem == layoutManager.itemCount - 1)
                ) {
                    return false
                }
            }
            return super.onTouchEvent(e)
        }
    }
}
