/*
 * Shows a bottom sheet listing the given items in a vertical RecyclerView; tapping an item reports
 * it to the optional listener, then dismisses the sheet.
 */
package ui.itempicker

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemAdapter
import bottomsheet.BottomSheetListItem
import com.google.android.material.bottomsheet.BottomSheetDialog

class ItemPickerSheet<T: BottomSheetListItem> @JvmOverloads constructor(context: Context, listItems: List<T>, val listener: ItemSelectedListener<T>? = null, theme: Int = 0) : BottomSheetDialog(context, theme) {
    fun interface ItemSelectedListener<T: BottomSheetListItem> {
        fun onItemSelected(listItem: T)
    }

    private val adapter = ItemAdapter<T>(::onItemClick)

    init {
        val contentView = View.inflate(context, R.layout.item_picker_layout, null)
        setContentView(contentView)

        // If the inflated layout lacks this id, the sheet opens empty and the items never reach
        // the adapter.
        val recyclerView: RecyclerView? = contentView.findViewById(R.id.recyclerViewItemList)
        recyclerView?.let {
            adapter.setItems(listItems)
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Dismisses even when no listener is set.
     */
    private fun onItemClick(listItem: T) {
        listener?.onItemSelected(listItem)
        dismiss()
    }
}
