package cellcore

import com.nortavo.neighborfavor.runner.R

/**
 * Styleable attributes read by FavorCellView.
 */
object StyleableAttrs {
    val FavorCellViewStyleable: IntArray = R.styleable.FavorCellView
    val showDefaultRightLeadingIcon: Int = R.styleable.FavorCellView_showDefaultRightLeadingIcon
}
