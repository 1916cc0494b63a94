/*
 * FavorCellView renders a FavorCell2 model into an inflated FavorCellBinding: title, body, detail,
 * left round image and icon, notification dot, right leading and trailing icons, right detail
 * text, toggle switch and bottom border. bind stores the item and listener in fields, then hands
 * each section to a private binder that sets text, style, color and visibility, or starts a
 * Picasso load. Remote images go through loadImage or loadRoundImage, and their callbacks fall
 * back to the model's errorResId when a load fails. Click handlers read favorCell and
 * favorCellListener only when a tap happens, so they always act on the latest bind.
 */
package com.brivodor.delivery.shared.favor.cell

import picasso.transform.CircleTransform
import dimens.DimenRes
import cellcore.DrawableRes
import cellcore.FavorCellListener
import cellcore.StyleableAttrs
import cellbinding.FavorCellBinding
import cellutil.ClickAction
import cellutil.ViewUtils
import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.brivodor.delivery.shared.favor.cell.model.ImageSize
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import favor.cell.content.FavorCell2
import favor.cell.content.ImageContent
import imageurl.ImageUrlBuilder

class FavorCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until initAttributes inflates the layout during init; the binding getter
     * force-unwraps it, so reading binding earlier throws a NullPointerException.
     */
    private var _binding: FavorCellBinding? = null
    /**
     * Kept so the right-option click handlers can look up leadingOptionAction and
     * trailingOptionAction from the item bound most recently.
     */
    private var favorCell: FavorCell2? = null
    private var favorCellListener: FavorCellListener? = null
    val binding: FavorCellBinding
        get() = _binding!!

    /**
     * Runs after the ConstraintLayout constructor, so the binding exists before any public setter
     * or bind can be called.
     */
    init {
        initAttributes(attrs)
    }

    /**
     * Meant to be called again each time the cell is reused; most sections hide or clear their
     * views when the model has no value, so content from the previous item does not stay visible.
     */
    fun bind(item: FavorCell2, listener: FavorCellListener) {
        val favorCell = item
        this.favorCell = item
        this.favorCellListener = listener

        // TITLE
        bindTitle(favorCell.title, favorCell.titleColor, favorCell.titleStyle, favorCell.disabled)
        setTitleColor(favorCell.titleColor)
        bindTitle(favorCell.title, favorCell.titleColor, favorCell.titleStyle, favorCell.disabled)
        setTitleIcon(favorCell.titleIcon)
        setTitleIconClickable(favorCell.titleIconClickable)

        // BODY
        bindBody(favorCell.body, favorCell.bodyRes, favorCell.bodyStyle, favorCell.bodyColor, favorCell.bodyMaxLines)

        // DETAIL
        bindDetail(favorCell.detail, favorCell.detailColor, favorCell.detailRes, favorCell.detailStyle, favorCell.detailMaxLines)

        // LEFT OPTION
        favorCell.leftOption?.roundImage.let { setRoundImageContent(it) }
        // let is called on a nullable value without a safe call, so it also runs when leftOption
        // is null, and bindLeftGroupIcon then hides the icon.
        favorCell.leftOption?.icon.let { bindLeftGroupIcon(it, favorCell.disabled) }
        // Comparing with true turns a missing leftOption or a null flag into false, which hides
        // the dot.
        setNotificationDotVisible(favorCell.leftOption?.showNotificationDot == true)
        // The dot tint changes only when leftOption is present and notificationDotColor is
        // non-null.
        favorCell.leftOption?.let { setNotificationDotColor(it.notificationDotColor) }

        // RIGHT OPTION
        favorCell.rightOption?.let {
            // Without leading content, the flag chooses INVISIBLE, which keeps the icon's layout
            // space, or GONE, which removes it.
            bindRightLeadingIcon(it.leadingIcon, it.leadingIconInvisibleWithoutContent)
            setRightLeadingIconClickable(it.leadingIconClickable)
        } ?: run {
            // With no right option the leading icon is hidden and made unclickable, so a reused
            // cell drops the previous item's icon and handler.
            bindRightLeadingIcon(null, false)
            setRightLeadingIconClickable(null)
        }
        // As on the left side, this let also runs for a null rightOption, so null reaches the
        // binder and the trailing icon is hidden.
        favorCell.rightOption?.trailingIcon.let { bindRightTrailingIcon(it, favorCell.disabled) }
        favorCell.rightOption?.trailingIconClickable.let { setRightTrailingIconClickable(it) }
        setRightDetailText(favorCell.rightOption?.detail)
        favorCell.rightOption?.detailColor?.let { setRightDetailColor(it) }
        // A null isToggleSwitch, for example when rightOption is missing, hides the switch in
        // bindToggleSwitch.
        favorCell.rightOption?.isToggleSwitch.let { bindToggleSwitch(it , favorCell.rightOption?.toggleSwitchOn , favorCell.rightOption?.toggleSwitchEnabled) }


        bindClickAction(favorCell.clickable, favorCell.clickAction, favorCell.clickId, favorCell.title)
        setFavorCellBottomBorder(favorCell.showBottomBorder)
    }

    // Show/Hide
    fun setQuantityText(quantity: String) {
        binding.quantity.visibility = View.VISIBLE
        binding.quantity.text = quantity
    }

    /**
     * Only swaps the drawable; the view's visibility is left as the layout or an earlier call set
     * it.
     */
    fun setRightSquareImage(squareImage: Int) {
        binding.rightSquareImage.setImageResource(squareImage)
    }

    // Images
    fun setLeftGroupIconImage(leftIcon: Int, greyedOut: Boolean) {
        binding.leftGroupIcon.visibility = View.VISIBLE
        binding.leftGroupIcon.setImageResource(leftIcon)
        if (greyedOut) {
            applyDimAlpha(binding.leftGroupIcon)
        } else {
            binding.leftGroupIcon.alpha = 1f
        }
    }

    private fun setRightTrailingIconImage(rightTrailingIconRes: Int, greyedOut: Boolean) {
        binding.rightTrailingIcon.visibility = View.VISIBLE
        binding.rightTrailingIcon.setImageResource(rightTrailingIconRes)
        if (greyedOut) {
            applyDimAlpha(binding.rightTrailingIcon)
        } else {
            binding.rightTrailingIcon.alpha = 1f
        }
    }

    // Private Init
    private fun initAttributes(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated children are added directly to this
        // ConstraintLayout.
        _binding = FavorCellBinding.inflate(LayoutInflater.from(context), this, true)

        // attrs is null when the view is created in code; typedArray is then null, the flag below
        // is null, and no default icon is shown.
        val typedArray: TypedArray? = attrs?.let { context.obtainStyledAttributes(it, StyleableAttrs.FavorCellViewStyleable) }
        val showDefaultRightLeadingIcon = typedArray?.getBoolean(StyleableAttrs.showDefaultRightLeadingIcon, false)
        // The boolean has already been read into a local, so the TypedArray can be recycled before
        // the flag is used.
        typedArray?.recycle()

        if (showDefaultRightLeadingIcon == true) {
            showDefaultRightLeadingIcon()
        }
    }

    // Show/Hide
    private fun showDefaultRightLeadingIcon() {
        setRightLeadingIcon(DrawableRes.defaultRightLeadingIcon)
    }

    private fun setRightDetailText(detailRight: String?) {
        // TextUtils.isEmpty treats null and "" the same way, and both hide the right detail.
        if (TextUtils.isEmpty(detailRight)) {
            binding.rightDetail.visibility = View.GONE
            binding.rightDetail.text = ""
        } else {
            binding.rightDetail.visibility = View.VISIBLE
            binding.rightDetail.text = detailRight
        }
    }

    // Colors
    private fun setTitleColor(titleColor: Int?) {
        titleColor?.let {
            // titleColor is a color resource id, turned into an ARGB value through
            // ContextCompat.getColor, not a raw color.
            binding.title.setTextColor(ContextCompat.getColor(context, it))
        }
    }

    private fun setDetailColor(detailColor: Int?) {
        detailColor?.let {
            binding.detail.setTextColor(ContextCompat.getColor(context, it))
        }
    }

    private fun setRightDetailColor(detailColor: Int?) {
        detailColor?.let {
            binding.rightDetail.setTextColor(ContextCompat.getColor(context, it))
        }
    }

    private fun setBodyColor(bodyColor: Int?) {
        bodyColor?.let {
            binding.body.setTextColor(ContextCompat.getColor(context, it))
        }
    }

    private fun setNotificationDotColor(color: Int?) {
        color?.let {
            // Tints the dot's current drawable with the resolved color instead of swapping the
            // image.
            ViewUtils.tint(binding.notificationDot.drawable, ContextCompat.getColor(context, it))
        }
    }

    // Image Binds
    private fun bindLeftGroupIcon(icon: ImageContent?, greyedOut: Boolean) {
        // Cancels any Picasso request still pending for this view from an earlier bind, so a late
        // download cannot replace the image chosen here.
        Picasso.get().cancelRequest(binding.leftGroupIcon)
        // resId is checked before url, so a model that carries both shows the local resource and
        // ignores the URL.
        when {
            icon == null -> binding.leftGroupIcon.visibility = View.GONE
            icon.resId != null -> setLeftGroupIconImage(icon.resId!!, greyedOut)
            icon.url != null -> loadImage(icon, binding.leftGroupIcon, greyedOut, "left-icon-image")
            else -> binding.leftGroupIcon.visibility = View.GONE
        }
    }

    /**
     * Only a resource id is used here; a leading icon that has only a URL is hidden.
     */
    private fun bindRightLeadingIcon(leadingIcon: ImageContent?, isLeadingIconInvisibleWithoutContent: Boolean) {
        if (leadingIcon == null) {
            binding.rightLeadingIcon.visibility =
                if (isLeadingIconInvisibleWithoutContent) View.INVISIBLE else View.GONE
        } else if (leadingIcon.resId != null) {
            setRightLeadingIcon(leadingIcon.resId)
        } else {
            binding.rightLeadingIcon.visibility = View.GONE
        }
    }

    /**
     * With show true, null checked or enabled values default to false, so the switch appears off
     * and cannot be toggled.
     */
    private fun bindToggleSwitch(show: Boolean?, checked: Boolean?, enabled: Boolean?) {
        if (show == true) {
            binding.toggleSwitch.visibility = View.VISIBLE
            binding.toggleSwitch.isChecked = checked ?: false
            binding.toggleSwitch.isEnabled = enabled ?: false
            // The switch has already flipped when the click listener runs, so the handler reports
            // the new isChecked value.
            binding.toggleSwitch.setOnClickListener { handleToggleSwitchClick(it) }
        } else {
            binding.toggleSwitch.visibility = View.GONE
        }
    }

    private fun bindRightTrailingIcon(trailingIcon: ImageContent?, greyedOut: Boolean) {
        Picasso.get().cancelRequest(binding.rightTrailingIcon)
        when {
            trailingIcon == null -> binding.rightTrailingIcon.visibility = View.GONE
            trailingIcon.resId != null -> setRightTrailingIconImage(trailingIcon.resId, greyedOut)
            trailingIcon.url != null -> loadImage(trailingIcon, binding.rightTrailingIcon, greyedOut, "right-trailing-icon")
            else -> binding.rightTrailingIcon.visibility = View.GONE
        }
    }

    private fun setRoundImageContent(roundImage: ImageContent?) {
        Picasso.get().cancelRequest(binding.roundImage)
        when {
            roundImage == null -> binding.roundImage.visibility = View.GONE
            roundImage.resId != null -> setRoundImageRes(roundImage.resId, roundImage.imageSize)
            roundImage.url != null -> loadRoundImage(roundImage, binding.roundImage)
            else -> binding.roundImage.visibility = View.GONE
        }
    }

    // Bindings
    private fun bindTitle(title: String?, titleColor: Int?, titleStyle: Int?, isDisabled: Boolean) {
        // An empty title only clears the text and leaves style, color and alpha as an earlier bind
        // set them.
        when {
            TextUtils.isEmpty(title) -> binding.title.text = ""
            else -> {
                binding.title.text = title
                // The style is applied before the color because a text appearance can set its own
                // text color, which would replace the model's color.
                setTitleStyle(titleStyle)
                titleColor?.let { setTitleColor(it) }
                if (isDisabled) {
                    // A disabled cell dims the title to 0.25 alpha, the same value applyDimAlpha
                    // uses for icons.
                    binding.title.alpha = 0.25f
                } else {
                    binding.title.alpha = 1f
                }
            }
        }
    }

    private fun bindBody(body: String?, bodyRes: Int?, bodyStyle: Int?, bodyColor: Int?, bodyMaxLines: Int) {
        // maxLines is set before the branch, so it also applies while the body is hidden.
        binding.body.maxLines = bodyMaxLines
        when {
            !TextUtils.isEmpty(body) || bodyRes != null -> {
                binding.body.visibility = View.VISIBLE
                // bodyRes wins over body: with body "Hi" and a resource id both set, the resource
                // text is shown.
                bodyRes?.let { binding.body.setText(it) } ?: binding.body.setText(body)
                setBodyStyle(bodyStyle)
                setBodyColor(bodyColor)
            }
            else -> {
                binding.body.visibility = View.GONE
                binding.body.text = ""
            }
        }
    }

    private fun bindDetail(detail: String?, detailColor: Int?, detailRes: Int?, detailStyle: Int?, maxLines: Int) {
        binding.detail.maxLines = maxLines
        when {
            !TextUtils.isEmpty(detail) || detailRes != null -> {
                binding.detail.visibility = View.VISIBLE
                // Style first and color after, as in bindTitle, so the detail color is not
                // replaced by the appearance's own color.
                setDetailStyle(detailStyle)
                detailRes?.let { binding.detail.setText(detailRes) } ?: binding.detail.setText(detail)
                setDetailColor(detailColor)
            }
            else -> {
                binding.detail.visibility = View.GONE
                binding.detail.text = ""
            }
        }
    }

    private fun bindClickAction(isClickable: Boolean, clickAction: String?, clickId: String?, title: String?) {
        if (isClickable) {
            // clickAction, clickId and title are captured when bind runs and passed unchanged to
            // the listener on a tap.
            binding.root.setOnClickListener(object : ClickAction() {
                override fun onSingleClick(v: View) {
                    favorCellListener?.onClick(clickAction, clickId, title)
                }
            })
        } else {
            // Clearing the listener does not reset the clickable flag that setOnClickListener
            // turned on, so it is switched off explicitly.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
    }

    // Textstyles
    private fun setTitleStyle(titleStyle: Int?) {
        titleStyle?.let {
            // setTextAppearance replaces size, typeface and color together, so any color must be
            // set after it.
            TextViewCompat.setTextAppearance(binding.title, it)
        }
    }

    private fun setDetailStyle(detailStyle: Int?) {
        detailStyle?.let {
            TextViewCompat.setTextAppearance(binding.detail, it)
        }
    }

    private fun setBodyStyle(bodyStyle: Int?) {
        bodyStyle?.let {
            TextViewCompat.setTextAppearance(binding.body, it)
        }
    }

    // Title
    private fun setTitleIcon(resId: Int?) {
        if (resId == null) {
            binding.titleIcon.visibility = View.GONE
        } else {
            binding.titleIcon.visibility = View.VISIBLE
            binding.titleIcon.setImageResource(resId)
        }
    }

    private fun setTitleIconClickable(clickable: Boolean) {
        if (clickable) {
            binding.titleIcon.setOnClickListener { handleTitleIconClick(it) }
        } else {
            ViewUtils.makeUnclickable(binding.titleIcon)
        }
    }

    private fun handleTitleIconClick(view: View) {
        favorCellListener?.onInfoIconClick()
    }

    // Right leading icon
    private fun setRightLeadingIcon(resId: Int) {
        binding.rightLeadingIcon.visibility = View.VISIBLE
        binding.rightLeadingIcon.setImageResource(resId)
    }

    private fun setRightLeadingIconClickable(clickable: Boolean?) {
        if (clickable == true) {
            binding.rightLeadingIcon.setOnClickListener { handleRightLeadingIconClick(it) }
            // Enabled is set together with the listener, so the clickable state does not depend on
            // what an earlier bind left on the view.
            binding.rightLeadingIcon.isEnabled = true
        } else {
            ViewUtils.makeUnclickable(binding.rightLeadingIcon)
        }
    }

    private fun handleRightLeadingIconClick(view: View) {
        // Reads the action from the stored item when the tap happens, which is null if no right
        // option was bound.
        favorCellListener?.onLeadingOptionClick(favorCell?.rightOption?.leadingOptionAction)
    }

    private fun handleToggleSwitchClick(view: View) {
        favorCellListener?.onCheckedChanged(binding.toggleSwitch.isChecked)
    }

    // Right trailing icon
    private fun setRightTrailingIconClickable(clickable: Boolean?) {
        if (clickable == true) {
            binding.rightTrailingIcon.setOnClickListener { handleTrailingIconClick(it) }
            binding.rightTrailingIcon.isEnabled = true
        } else {
            ViewUtils.makeUnclickable(binding.rightTrailingIcon)
        }
    }

    private fun handleTrailingIconClick(view: View) {
        favorCellListener?.onTrailingOptionClick(favorCell?.rightOption?.trailingOptionAction)
    }

    // Round Image
    private fun setRoundImageRes(resId: Int?, imageSize: ImageSize = ImageSize.LARGE) {
        // A null resource id, for example a missing errorResId after a failed load, hides the
        // round image.
        resId?.let {
            binding.roundImage.layoutParams.width = binding.roundImage.context.resources.getDimensionPixelSize(imageSize.size)
            binding.roundImage.layoutParams.height = binding.roundImage.context.resources.getDimensionPixelSize(imageSize.size)

            binding.roundImage.visibility = View.VISIBLE
            binding.roundImage.setImageResource(it)
        } ?: run { binding.roundImage.visibility = View.GONE }
    }

    // Notification Dot
    private fun setNotificationDotVisible(show: Boolean) {
        if (show) {
            binding.notificationDot.visibility = View.VISIBLE
        } else {
            binding.notificationDot.visibility = View.GONE
        }
    }

    // Bottom border
    private fun setFavorCellBottomBorder(show: Boolean) {
        if (show) {
            binding.favorCellBottomBorder.visibility = View.VISIBLE
        } else {
            binding.favorCellBottomBorder.visibility = View.GONE
        }
    }

    /**
     * imageName tells ImageLoadCallback which slot's fallback to use; it must be one of the
     * literals checked in onError.
     */
    private fun loadImage(
        imageContent: ImageContent?,
        imageView: ImageView,
        greyedOut: Boolean,
        imageName: String
    ) {
        // A null or empty URL returns early without changing the view, so it keeps the visibility
        // it had before.
        if (imageContent?.url.isNullOrEmpty()) {
            return
        }
        // The same dimension is passed for both sizes, so the URL requests a square image.
        val imageUrl = imageContent?.url?.let {
            ImageUrlBuilder.build(
                it,
                context.resources.getDimensionPixelSize(DimenRes.imageDimen),
                context.resources.getDimensionPixelSize(DimenRes.imageDimen)
            )
        }
        // The view is made visible before the request starts, so a placeholder, when given, shows
        // while the image downloads.
        imageView.visibility = View.VISIBLE
        val requestCreator = Picasso.get().load(imageUrl)
        imageContent?.placeHolderId?.let { requestCreator.placeholder(it) }
        requestCreator.into(imageView, ImageLoadCallback(greyedOut, this, imageView, imageName, imageContent))
    }

    /**
     * Unlike loadImage, the URL is loaded as given, without ImageUrlBuilder, and rounded by
     * CircleTransform.
     */
    private fun loadRoundImage(imageContent: ImageContent?, imageView: ImageView) {
        if (imageContent?.url.isNullOrEmpty()) {
            return
        }
        imageView.visibility = View.VISIBLE
        val requestCreator = Picasso.get().load(imageContent?.url).transform(CircleTransform(0, 0))
        imageContent?.placeHolderId?.let { requestCreator.placeholder(it) }
        requestCreator.into(imageView, object : Callback {
            override fun onSuccess() {}
            override fun onError(e: Exception) {
                // On failure the error resource is shown at the default LARGE size, or the image
                // is hidden when errorResId is null.
                setRoundImageRes(imageContent?.errorResId)
            }
        })
    }

    /**
     * Shared by the resource and remote paths so every greyed-out icon uses the same alpha as a
     * disabled title.
     */
    private fun applyDimAlpha(imageView: ImageView) {
        imageView.alpha = 0.25f
    }

    /**
     * A private nested class with no implicit outer reference, so the cell is passed in
     * explicitly; it reaches the cell's private methods because it is declared inside the cell.
     */
    private class ImageLoadCallback(
        private val greyedOut: Boolean,
        private val cell: FavorCellView,
        private val imageView: ImageView,
        private val imageName: String,
        private val imageContent: ImageContent?
    ) : Callback {
        /**
         * Alpha is set again after the load finishes, either dimmed or restored to 1f, so a reused
         * view does not keep the previous item's alpha.
         */
        override fun onSuccess() {
            if (greyedOut) {
                cell.applyDimAlpha(imageView)
            } else {
                imageView.alpha = 1f
            }

        }

        // Falls back to the error resource of the image slot that failed to load
        override fun onError(e: Exception) {
            // Only the two names that loadImage callers pass are handled; any other name, or a
            // null errorResId, leaves the view as Picasso left it.
            when (imageName) {
                "left-icon-image" -> imageContent?.errorResId?.let { cell.setLeftGroupIconImage(it, greyedOut) }
                "right-trailing-icon" -> imageContent?.errorResId?.let { cell.setRightTrailingIconImage(it, greyedOut) }
            }
        }
    }

    private companion object
}
