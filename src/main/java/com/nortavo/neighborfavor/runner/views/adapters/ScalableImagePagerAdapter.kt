package com.nortavo.neighborfavor.runner.views.adapters

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.R
import com.nortavo.neighborfavor.runner.extensions.inflateLayout
import com.nortavo.neighborfavor.runner.views.ScalableImageView
import com.nortavo.neighborfavor.runner.views.ZoomStateListener

/**
 * The [RecyclerView.Adapter] that handles the business logic of "binding" our ViewHolders to our comparison [imagePathList]
 *
 * [fragment]: The [Fragment] this Pager Adapter is in
 * [imagePathList]: A list of Image filepaths to bind our [ScalableImageView]'s with
 * [viewHeight]: The height of the ImageView
 * [viewWidth]: The width of the ImageView
 * [loadFirstPage]:
 *          - True -> Only the first page notifies the [OnLoadCallbackListener] when it is attached
 *          - False -> Every page after the first notifies the [OnLoadCallbackListener] when it is attached
 */
internal class ScalableImagePagerAdapter(
    private val fragment: Fragment,
    private val imagePathList: ArrayList<String>,
    private val viewHeight: Int,
    private val viewWidth: Int,
    private val loadFirstPage: Boolean,
) : RecyclerView.Adapter<ScalableImagePagerAdapter.ScalableImageViewHolder>() {
    /**
     * Each page decodes its image from the path at its position, so that path must stay valid
     * while the adapter is in use.
     */
    override fun onBindViewHolder(holder: ScalableImageViewHolder, position: Int) {
        holder.bind(imagePathList, viewHeight, viewWidth, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScalableImageViewHolder {
        // Every holder gets the adapter's fragment, which becomes its zoom listener and the owner
        // passed to setBitmap.
        return ScalableImageViewHolder(parent.inflateLayout(R.layout.image), fragment)
    }

    override fun onViewAttachedToWindow(holder: ScalableImageViewHolder) {
        super.onViewAttachedToWindow(holder)

        // With loadFirstPage true only position 0 reports its attach; with false every position
        // above 0 does. The cast throws ClassCastException if the fragment does not implement
        // OnLoadCallbackListener.
        when (loadFirstPage) {
            true -> {
                if (holder.adapterPosition == 0) { (fragment as OnLoadCallbackListener).onItemAttached(holder.itemView) }
            }
            false -> {
                if (holder.adapterPosition > 0) { (fragment as OnLoadCallbackListener).onItemAttached(holder.itemView) }
            }
        }
    }

    override fun getItemCount() = imagePathList.size

    class ScalableImageViewHolder(imageItem: View, private val fragment: Fragment) :
        RecyclerView.ViewHolder(imageItem)
    {
        @BindView(R.id.scalable_image_layout) lateinit var image: ScalableImageView

        init
        {
            // The ButterKnife bind must come before image is read; touching the lateinit field
            // earlier throws UninitializedPropertyAccessException.
            ButterKnife.bind(this, imageItem)

            // The zoom listener is set here only when the fragment implements ZoomStateListener.
            if (fragment is ZoomStateListener) { image.setListener(fragment) }
        }

        fun bind(images: ArrayList<String>, viewHeight: Int, viewWidth: Int, position: Int)
        {
            // Position 0 gets "comparison_id" and every later page shares "comparison_selfie".
            val transitionName = if (position == 0) "comparison_id" else "comparison_selfie"
            image.transitionName = transitionName

            // decodeFile returns null when the file can't be decoded, and that null goes to
            // setBitmap as it is.
            val bitmap = BitmapFactory.decodeFile(images[position])
            image.setBitmap(
                fragment = fragment,
                icon = bitmap,
                viewHeight = viewHeight,
                viewWidth = viewWidth
            )
        }
    }
}
