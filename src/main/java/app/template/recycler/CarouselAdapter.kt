package app.template.recycler

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.message.template.consts.TemplateTheme
import layout.AssignmentMapper
import template.TemplateViewFactory
import ui.callback.ViewCallback

/**
 * A carousel's items: each one a whole template, rendered in the carousel's theme. The first item
 * starts and the last one ends [edgeSpacing] pixels from the carousel's edges.
 */
internal class CarouselAdapter(
    private val theme: TemplateTheme,
    private val edgeSpacing: Int,
) : RecyclerView.Adapter<CarouselAdapter.ItemHolder>() {
    private var items: List<AssignmentMapper> = emptyList()
    private var viewCallback: ViewCallback? = null

    fun setViewCallback(callback: ViewCallback?) {
        viewCallback = callback
    }

    fun setItems(items: List<AssignmentMapper>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return ItemHolder(container)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val container = holder.container
        (container.layoutParams as RecyclerView.LayoutParams).apply {
            marginStart = if (position == 0) edgeSpacing else 0
            marginEnd = if (position == items.size - 1) edgeSpacing else 0
        }
        container.removeAllViews()
        container.addView(TemplateViewFactory.createTemplateView(container.context, theme, items[position], viewCallback))
    }

    class ItemHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)
}
