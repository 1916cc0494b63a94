package cell

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cellcore.FavorCellListener
import com.brivodor.delivery.shared.favor.cell.FavorCellView
import favor.cell.content.FavorCell2

/**
 * Shows one FavorCellView per element, in list order, all reporting to the same listener.
 */
class FavorCellAdapter(
    private val elements: List<FavorCell2>,
    private val listener: FavorCellListener,
) : RecyclerView.Adapter<FavorCellAdapter.FavorCellViewHolder>() {

    class FavorCellViewHolder(val cellView: FavorCellView) : RecyclerView.ViewHolder(cellView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavorCellViewHolder {
        val cellView = FavorCellView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        return FavorCellViewHolder(cellView)
    }

    override fun onBindViewHolder(holder: FavorCellViewHolder, position: Int) {
        holder.cellView.bind(elements[position], listener)
    }

    override fun getItemCount(): Int = elements.size
}
