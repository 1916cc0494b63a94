/*
 * Renders a neighborhood's status pill into a Bitmap for use on the map. createPill builds a
 * styled Button and gets a per-status style, either from the caller's cache or built fresh. It
 * then measures the button at its natural size and draws it onto a transparent bitmap. To build a
 * style, the pill icon is loaded with Coil, falling back to a bundled drawable for Closed and
 * Locked. A pill with a blank title puts the icon inside its background. A titled pill uses a
 * bordered background with the tinted icon to the left of the text.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import coil.Coil
import coil.request.ImageRequest
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.appcompat.content.res.AppCompatResources
import coil.decode.SvgDecoder

class NeighborhoodPillGenerator {

    private suspend fun buildIconDrawable(
        context: Context,
        data: NeighborhoodHealth?
    ): Drawable? {
        // The icon is requested at the icon dimension in pixels for both width and height.
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.z3_icon_size)

        // A missing health or pill gives the request a null URL, so the load yields no drawable
        // and the status fallback below decides.
        val request = ImageRequest.Builder(context)
            .data(data?.pill?.iconUrl)
            .size(iconSize, iconSize)
            .decoderFactory { result, options, _ ->
                SvgDecoder(result.source, options)
            }
            .build()

        val drawable = Coil.imageLoader(context).execute(request).drawable

        // With no loaded drawable, only Closed and Locked get a bundled icon; any other status, or
        // a null health, gives no icon.
        return drawable
            ?: when (data?.status) {
                is NeighborhoodHealth.HealthStatus.Closed -> ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.z3_ic_error_neighborhood_sheet,
                    null
                )

                is NeighborhoodHealth.HealthStatus.Locked -> ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.z3_ic_lock,
                    null
                )

                else -> null
            }
    }

    private fun buildPillBackground(
        shadowColor: Int,
        fillColor: Int,
        strokeColor: Int,
        context: Context
    ): Drawable {
        val pillBackground = AppCompatResources.getDrawable(
            context,
            R.drawable.z3_bg_neighborhood_pill
        ) as LayerDrawable

        val shadowDrawable =
            pillBackground.findDrawableByLayerId(R.id.shadow) as GradientDrawable
        val fillDrawable = pillBackground.findDrawableByLayerId(R.id.fill) as GradientDrawable
        shadowDrawable.setColor(shadowColor)

        val borderStrokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.z3_neighborhood_pill_border_stroke_width)
        fillDrawable.setColor(fillColor)
        // Only titled pills get a border stroke; the icon-only background sets none.
        fillDrawable.setStroke(borderStrokeWidth, strokeColor)

        return pillBackground
    }

    private fun buildIconPillBackground(
        shadowColor: Int,
        fillColor: Int,
        context: Context,
        iconColor: Int,
        iconDrawable: Drawable?,
    ): Drawable {

        val pillBackground = AppCompatResources.getDrawable(
            context,
            R.drawable.z3_bg_neighborhood_pill_no_text
        ) as LayerDrawable

        // Color background layers
        val shadowDrawable =
            pillBackground.findDrawableByLayerId(R.id.shadow) as GradientDrawable
        val fillDrawable = pillBackground.findDrawableByLayerId(R.id.fill) as GradientDrawable
        shadowDrawable.setColor(shadowColor)
        fillDrawable.setColor(fillColor)

        // Spacing and padding offsets
        val horizontalMargin =
            context.resources.getDimensionPixelSize(R.dimen.z3_neighborhood_pill_horizontal_margin)
        val paddingBottom =
            context.resources.getDimensionPixelSize(R.dimen.z3_neighborhood_pill_bottom_padding)
        // Top padding reuses the horizontal margin, so only the bottom uses its own dimension.
        pillBackground.setPadding(
            horizontalMargin,
            horizontalMargin,
            horizontalMargin,
            paddingBottom
        )

        // Color icon
        iconDrawable?.setTint(iconColor)

        val layers = mutableListOf<Drawable>()
        layers.add(pillBackground)
        if (iconDrawable != null) {
            layers.add(iconDrawable)
        }
        // With LayerDrawable's default nested padding mode, the icon layer is inset by the
        // background's padding, which places it inside the pill.
        return LayerDrawable(layers.toTypedArray())
    }

    private suspend fun createPillForNeighborhoodStatus(
        neighborhoodPillButton: Button,
        neighborhoodHealth: NeighborhoodHealth,
        pillStylesCache: MutableMap<NeighborhoodHealth.HealthStatus, NeighborhoodPillStyle>
    ) {
        val status = neighborhoodHealth.status
        // The cache is keyed by status only. A later call with the same status reuses the stored
        // background, icon and text color, while the button text always comes from the current
        // neighborhoodHealth.
        val pillStyle =
            (pillStylesCache[status] ?: createPillStyles(
                context = neighborhoodPillButton.context,
                neighborhoodHealth = neighborhoodHealth
            )).also {
                pillStylesCache[status] = it
            }

        neighborhoodPillButton.background = pillStyle.background
        neighborhoodPillButton.text = neighborhoodHealth.pill.title
        neighborhoodPillButton.setTextColor(pillStyle.textColor)
        // A null icon, as for icon-only pills, leaves no compound drawable on the left.
        neighborhoodPillButton.setCompoundDrawablesWithIntrinsicBounds(
            pillStyle.icon,
            null,
            null,
            null
        )
    }

    private suspend fun createPillStyles(
        context: Context,
        neighborhoodHealth: NeighborhoodHealth
    ): NeighborhoodPillStyle {
        val iconDrawable = buildIconDrawable(
            context = context,
            data = neighborhoodHealth
        )
        val pill = neighborhoodHealth.pill

        // A null or blank title selects the icon-only layout, where the icon is a layer of the
        // background and no compound icon is returned.
        val (background, icon) = if (pill.title.isNullOrBlank()) {
            val iconPillBorder = buildIconPillBackground(
                shadowColor = pill.getShadowColor(context),
                iconColor = pill.getIconColor(context),
                fillColor = pill.getFillColor(context),
                context = context,
                iconDrawable = iconDrawable
            )
            iconPillBorder to null
        } else {
            // In the titled layout the icon is tinted here because it is shown as a compound
            // drawable, not through the background builder.
            iconDrawable?.setTint(pill.getIconColor(context = context))
            val pillBorder = buildPillBackground(
                shadowColor = pill.getShadowColor(context = context),
                fillColor = pill.getFillColor(context = context),
                strokeColor = pill.getBorderColor(context = context),
                context = context
            )
            pillBorder to iconDrawable
        }

        return NeighborhoodPillStyle(
            icon = icon,
            background = background,
            textColor = pill.getTextColor(context = context),
            text = pill.title
        )
    }

    /**
     * Builds the pill Bitmap for one neighborhood and fills pillStylesCache with that status's
     * style on first use. The call suspends while the icon loads.
     */
    suspend fun createPill(
        neighborhoodHealth: NeighborhoodHealth,
        context: Context,
        pillStylesCache: MutableMap<NeighborhoodHealth.HealthStatus, NeighborhoodPillStyle>
    ): Bitmap {

        // 1. Create a Button
        val neighborhoodPillButton = Button(context, null, 0, R.style.NeighborhoodPill)

        neighborhoodPillButton.typeface =
            ResourcesCompat.getFont(context, R.font.font_epilogue_bold)

        // Apply the change to the button
        createPillForNeighborhoodStatus(
            neighborhoodPillButton = neighborhoodPillButton,
            neighborhoodHealth = neighborhoodHealth,
            pillStylesCache = pillStylesCache
        )

        // 2. Measure and layout the button
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        neighborhoodPillButton.measure(widthSpec, heightSpec)

        val width = neighborhoodPillButton.measuredWidth
        val height = neighborhoodPillButton.measuredHeight

        // Layout assigns the measured bounds, which draw needs in order to render at that size.
        neighborhoodPillButton.layout(0, 0, width, height)

        // A measured width or height of 0 would make bitmap creation throw.
        val bitmap = createBitmap(width, height)
        // Clearing to transparent keeps the area outside the rounded pill shape see-through on the
        // map.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        neighborhoodPillButton.draw(canvas)

        return bitmap
    }

}
