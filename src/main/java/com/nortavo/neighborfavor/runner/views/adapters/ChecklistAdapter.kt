/*
 * Shows a checklist as a RecyclerView list with three kinds of row: a customer card header, order
 * item rows with a picked or unpicked indicator, and plain grey spacer rows. The adapter holds the
 * element list and maps each element's class to a view type in getItemViewType. onCreateViewHolder
 * builds the matching holder, and onBindViewHolder binds by holder class. Holders get the adapter
 * itself as their OrderItemListener, so an item tap passes through the adapter's onItemChecked,
 * which forwards it to the outer listener and then redraws that row. A nested decoration draws a
 * line under each visible row.
 */
package com.nortavo.neighborfavor.runner.views.adapters

import environment.ApiEnvironment
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.makeramen.roundedimageview.RoundedImageView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemPickStatus
import com.nortavo.neighborfavor.runner.data.favor.api.model.ShoppingNotes
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.OrderItemListener
import com.nortavo.neighborfavor.runner.extensions.inflateLayout
import com.nortavo.neighborfavor.runner.model.ChecklistHeader
import com.nortavo.neighborfavor.runner.model.ChecklistItem
import com.nortavo.neighborfavor.runner.model.ChecklistSpace
import com.nortavo.neighborfavor.runner.model.OrderItemChecklistElement
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.nortavo.neighborfavor.runner.views.SelectAndSearchTextView
import com.squareup.picasso.Picasso
import app.mapping.getCustomerPictureUrl
import app.mapping.legacyDescription
import user.User2
import java.util.ArrayList

/**
 * Every OrderItemListener member is delegated straight to listener, except onItemChecked, which is
 * overridden below to add a row refresh.
 */
class ChecklistAdapter(private val listener: OrderItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OrderItemListener by listener {

    /**
     * Replaced as a whole by setChecklistElements. The adapter keeps the passed list object
     * itself.
     */
    private var checklistElements: ArrayList<ChecklistItem> = arrayListOf()

    fun setChecklistElements(value: ArrayList<ChecklistItem>) {
        checklistElements = value
        // Full refresh with no diffing, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    override fun getItemCount() = checklistElements.size

    /**
     * An element of any other class falls to the default type 0. No constant below uses 0, so
     * onCreateViewHolder gives that element a spacer row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (checklistElements[position]) {
            is ChecklistHeader -> TYPE_CUSTOMER_CARD
            is OrderItemChecklistElement -> TYPE_ORDER_ITEM
            is ChecklistSpace -> TYPE_EMPTY
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder class is only created for the view type derived from
        // that element class. Spacer holders have nothing to bind.
        when (holder) {
            is ChecklistViewHolder -> holder.bind(checklistElements[position] as OrderItemChecklistElement)
            is CustomerCardViewHolder -> holder.bind(checklistElements[position] as ChecklistHeader)
        }
    }

    /**
     * The rebind reads pickStatus again, so the row's font and indicator only change if the outer
     * listener's handling has updated the item.
     */
    override fun onItemChecked(item: OrderItem, position: Int, isChecked: Boolean) {
        listener.onItemChecked(item, position, isChecked)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Passing the adapter rather than the outer listener routes the holders' callbacks
            // through the overridden onItemChecked.
            TYPE_CUSTOMER_CARD -> CustomerCardViewHolder(
                parent.inflateLayout(R.layout.view_customer_card_row),
                this
            )
            TYPE_ORDER_ITEM -> ChecklistViewHolder(
                parent.inflateLayout(R.layout.list_item_checklist),
                this
            )
            else -> EmptyViewHolder(
                View(
                    parent.context
                ).apply {
                    // The spacer is full width, and its height comes from the
                    // guideline_vertical_margin dimension.
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(
                            R.dimen.guideline_vertical_margin
                        )
                    )
                    setBackgroundColor(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.background_grey
                        )
                    )
                }
            )
        }
    }

    class EmptyViewHolder(itemView: View) : ViewHolder(itemView)

    class ChecklistViewHolder(itemView: View, private val listener: OrderItemListener) :
        ViewHolder(itemView) {

        /**
         * Fonts are loaded once per holder. Picked rows use the bold font and all other rows use
         * the regular one.
         */
        private val disabledFont = ResourcesCompat.getFont(itemView.context, R.font.material)
        private val enabledFont = ResourcesCompat.getFont(itemView.context, R.font.material_bold)
        /**
         * These are drawable resource ids, not loaded drawables. setImageResource resolves them at
         * bind time.
         */
        private val disabledCheck = R.drawable.ic_circle_30dp
        private val enabledCheck = R.drawable.circle_check_green_30dp

        @BindView(R.id.checklist_item_indicator)
        lateinit var indicatorImageView: ImageView

        @BindView(R.id.checklist_item_text)
        lateinit var itemTextView: SelectAndSearchTextView

        @BindView(R.id.checklist_item_click_area)
        lateinit var clickArea: View

        init {
            // Fills the @BindView fields. This must happen before bind, which reads those lateinit
            // fields.
            ButterKnife.bind(this, itemView)
        }

        private fun onItemClicked(orderItem: OrderItem, isPicked: Boolean, view: View) {
            // Sends the opposite of the state captured at bind time, so a PICKED item is reported
            // with isChecked = false. adapterPosition is read at click time and can be
            // RecyclerView.NO_POSITION (-1) if the row has no current adapter position.
            listener.onItemChecked(orderItem, adapterPosition, !isPicked)
        }

        fun bind(item: OrderItemChecklistElement) {
            val orderItem = item.orderItem
            val isPicked = orderItem.pickStatus == OrderItemPickStatus.PICKED

            // isPicked is captured per bind. Because the adapter's onItemChecked rebinds the row,
            // the next click sees the refreshed status once it has changed.
            clickArea.setOnClickListener { onItemClicked(orderItem, isPicked, it) }

            itemTextView.apply {
                // Text search goes to the adapter, which delegates onItemTextEntered to the outer
                // listener.
                onTextSearch = listener::onItemTextEntered
                text = orderItem.legacyDescription()
                typeface = if (isPicked) enabledFont else disabledFont
            }

            // Any pick status other than PICKED shows the empty circle.
            indicatorImageView.setImageResource(if (isPicked) enabledCheck else disabledCheck)
        }
    }

    class CustomerCardViewHolder(itemView: View, private val listener: OrderItemListener) :
        ViewHolder(itemView) {

        @BindView(R.id.customer_card_thumbnail)
        lateinit var thumbnail: RoundedImageView

        @BindView(R.id.customer_card_name)
        lateinit var name: TextView

        @BindView(R.id.customer_card_phone)
        lateinit var phoneIcon: ImageView

        @BindView(R.id.customer_card_message)
        lateinit var messageIcon: ImageView

        @BindView(R.id.customer_card_contact_preference_icon)
        lateinit var contactPreferenceIcon: ImageView

        @BindView(R.id.customer_card_contact_preference_text)
        lateinit var contactPreferenceTextView: TextView

        @BindView(R.id.customer_card_notes_icon)
        lateinit var notesImageView: ImageView

        @BindView(R.id.customer_card_notes_text)
        lateinit var notesTextView: TextView

        @BindView(R.id.customer_card_contact_preference_group)
        lateinit var contactPreferenceGroup: Group

        @BindView(R.id.customer_card_notes_group)
        lateinit var notesGroup: Group

        /**
         * A single drawable serves as both the loading placeholder and the error image for the
         * customer thumbnail.
         */
        private val defaultThumbnail: Drawable? =
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_default_avatar)

        /**
         * A square pixel size used when resizing the contact preference and notes icon URLs.
         */
        private val imageSize: Int =
            itemView.resources.getDimensionPixelSize(R.dimen.checklist_image_size)

        init {
            ButterKnife.bind(this, itemView)
        }

        private fun bindContactPreference(
            customer: User2,
            contactType: CustomerContactPreference.ContactType?
        ) {
            phoneIcon.run {
                // RUNNER_JUDGMENT shows both the phone and message icons. CALL shows only the
                // phone icon, TEXT only the message icon, and a null type hides both.
                if (contactType == CustomerContactPreference.ContactType.RUNNER_JUDGMENT || contactType == CustomerContactPreference.ContactType.CALL) {
                    setOnClickListener { onPhoneClick(customer, it) }
                    visibility = View.VISIBLE
                } else {
                    // Clearing the listener keeps a recycled holder from acting on the previously
                    // bound customer.
                    setOnClickListener(null)
                    visibility = View.GONE
                }
            }

            messageIcon.run {
                if (contactType == CustomerContactPreference.ContactType.RUNNER_JUDGMENT || contactType == CustomerContactPreference.ContactType.TEXT) {
                    setOnClickListener { onMessageClick(customer, it) }
                    visibility = View.VISIBLE
                } else {
                    setOnClickListener(null)
                    visibility = View.GONE
                }
            }
        }

        private fun onPhoneClick(customer: User2, view: View) {
            listener.onCustomerDeselected(customer)
        }

        private fun onMessageClick(customer: User2, view: View) {
            listener.onCustomerSelected(customer)
        }

        private fun bindContactPreferenceText(customerContactPreference: CustomerContactPreference?) {
            contactPreferenceGroup.run {
                if (customerContactPreference != null) {
                    // Both the message and the icon sit inside contactPreferenceGroup, so the
                    // group's visibility shows or hides them together.
                    contactPreferenceTextView.text = customerContactPreference.message
                    Picasso.get()
                        .load(
                            customerContactPreference.iconUrl?.let {
                                // The icon URL is resized to imageSize by imageSize before
                                // loading.
                                ImageUrlResizer.resizeUrl(it, imageSize, imageSize)
                            }
                        )
                        .into(contactPreferenceIcon)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

        private fun bindCustomer(customer: User2) {
            name.text = customer.shortName
            // fit() scales the image to the thumbnail's measured bounds, and centerCrop fills
            // those bounds while cropping any overflow.
            Picasso.get()
                .load(customer.getCustomerPictureUrl(ApiEnvironment.current(itemView.context)))
                .placeholder(defaultThumbnail!!)
                .error(defaultThumbnail)
                .fit()
                .centerCrop()
                .into(thumbnail)
        }

        private fun bindNotes(shoppingNotes: ShoppingNotes?) {
            notesGroup.run {
                // Text and icon are only written for a non-blank message. Otherwise the old
                // contents stay in place but the group is hidden just below.
                shoppingNotes?.takeUnless { it.message.isNullOrBlank() }?.let {
                    notesTextView.text = it.message
                    Picasso.get()
                        .load(it.iconUrl?.let { url -> ImageUrlResizer.resizeUrl(url, imageSize, imageSize) })
                        .into(notesImageView)
                }

                // A null notes object, a null message or a whitespace-only message such as "  "
                // all give GONE.
                visibility = if (shoppingNotes?.message.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        fun bind(checklistHeader: ChecklistHeader) {
            // Each step writes to its own views, so the four calls do not depend on their order.
            bindCustomer(checklistHeader.customer)
            bindContactPreference(
                checklistHeader.customer,
                checklistHeader.customerContactPreference?.contactType
            )
            bindContactPreferenceText(checklistHeader.customerContactPreference)
            bindNotes(checklistHeader.shoppingNotes)
        }
    }

    // Draws a divider over the bottom edge of each row; order item rows indent it to the item text.
    class ChecklistDividerDecoration(resources: Resources, theme: Resources.Theme) :
        RecyclerView.ItemDecoration() {

        private val divider =
            ResourcesCompat.getDrawable(resources, R.drawable.divider_light_grey_one_px, theme)

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)

            // If the divider drawable could not be loaded, nothing is drawn.
            divider ?: return

            val right = parent.width - parent.paddingRight
            // Only attached children are visited, so off-screen rows get no divider.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider sits inside the row's bottom edge. For example, a child bottom of
                // 200 with no margin and a 1 px drawable gives top 199 and bottom 200.
                val bottom = child.bottom - params.bottomMargin
                val top = bottom - divider.intrinsicHeight
                // Item rows start the line at the text view's left coordinate. Headers and spacers
                // start it at the list's left padding.
                val left = parent.getChildViewHolder(child).let {
                    (it as? ChecklistViewHolder)?.itemTextView?.left ?: parent.paddingLeft
                }
                // Every row reuses the same drawable, so its bounds are reset before each draw.
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }

    companion object {
        /**
         * The view type ids only need to be distinct. Leaving 0 unused sends unknown elements to
         * the spacer branch.
         */
        const val TYPE_EMPTY = 3
        const val TYPE_CUSTOMER_CARD = 1
        const val TYPE_ORDER_ITEM = 2
    }
}
