package com.nortavo.neighborfavor.runner.chat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cell.FavorCellAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet listing the adapter's favor cells top to bottom; the cells' listener decides what
 * a tap does, and closing the sheet is left to it.
 */
class FavorCellBottomSheet(context: Context, cellAdapter: FavorCellAdapter) : BottomSheetDialog(context) {

    init {
        setContentView(
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = cellAdapter
            }
        )
    }
}
