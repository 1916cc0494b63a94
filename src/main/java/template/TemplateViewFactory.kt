/*
 * Builds an Android view tree from a parsed template. createTemplateView checks the version,
 * creates a vertical root and sends each top-level element to createViewFor, which picks a builder
 * by element type. Box builders call createViewFor again for their items, so the tree is built
 * depth first. Every builder invokes the optional callback on the new view before binding it to
 * its params, and only grids receive the child callback.
 */
package template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.template.view.CarouselView
import app.template.view.DividerView
import app.template.view.ImageTemplateView
import app.template.view.LinearContainerView
import app.template.view.ShapedImageView
import app.template.view.TextView2
import com.sendbird.message.template.consts.Orientation
import com.sendbird.message.template.consts.TemplateTheme
import layout.BoxViewParams
import layout.ButtonParams
import layout.DividerParams
import layout.Element
import layout.GridParams
import layout.ImageParams
import layout.AssignmentMapper
import layout.TextParams
import ui.callback.ViewCallback

object TemplateViewFactory {
    private fun createStackView(
        context: Context,
        theme: TemplateTheme,
        viewParams: BoxViewParams,
        orientation: Orientation,
        onViewCreated: ViewCallback?
    ): ViewGroup {
        val view = LinearContainerView(context).apply {
            // The callback runs before bind, so it sees the view before the box's params are
            // applied.
            onViewCreated?.onView(this, viewParams)
            bind(viewParams, orientation)
            // Items are built with the box's own orientation rather than the orientation passed
            // in, and without the child callback. A null items list adds nothing.
            viewParams.items.orEmpty().forEach { addView(createViewFor(context, theme, it, viewParams.orientation, onViewCreated)) }
        }
        return view
    }

    private fun createTextView(
        context: Context,
        theme: TemplateTheme,
        viewParams: TextParams,
        orientation: Orientation,
        onViewCreated: ViewCallback?
    ): View {
        return TextView2(context).apply {
            // Theme defaults are set first, so whatever bind sets afterwards takes precedence.
            setDefault(theme)
            onViewCreated?.onView(this, viewParams)
            bind(viewParams, orientation)
        }
    }

    private fun createGridView(
        context: Context,
        theme: TemplateTheme,
        viewParams: GridParams,
        orientation: Orientation,
        onViewCreated: ViewCallback?,
        onChildViewCreated: ViewCallback?
    ): ViewGroup {
        return CarouselView(context).also { view ->
            onViewCreated?.onView(view, viewParams)
            // This is the only place onChildViewCreated is forwarded, and it goes to the
            // carousel's bind together with the theme.
            view.bind(viewParams, theme, orientation, onChildViewCreated)
        }
    }

    private fun createImageView(
        context: Context,
        theme: TemplateTheme,
        viewParams: ImageParams,
        orientation: Orientation,
        onViewCreated: ViewCallback?
    ): View {
        return ShapedImageView(context).apply {
            onViewCreated?.onView(this, viewParams)
            bind(viewParams, orientation)
        }
    }

    private fun createButtonView(
        context: Context,
        theme: TemplateTheme,
        viewParams: ButtonParams,
        orientation: Orientation,
        onViewCreated: ViewCallback?
    ): View {
        return ImageTemplateView(context).apply {
            onViewCreated?.onView(this, viewParams)
            bind(viewParams, orientation)
        }
    }

    private fun createDividerView(
        context: Context,
        theme: TemplateTheme,
        viewParams: DividerParams,
        orientation: Orientation,
        onViewCreated: ViewCallback?
    ): View {
        return DividerView(context).apply {
            onViewCreated?.onView(this, viewParams)
            bind(viewParams, orientation)
        }
    }

    private fun createViewFor(
        context: Context,
        theme: TemplateTheme,
        viewParams: Element,
        orientation: Orientation,
        onViewCreated: ViewCallback? = null,
        onChildViewCreated: ViewCallback? = null
    ): View {
        // The when has no else branch, so adding an Element subtype stops this from compiling
        // until it gets a builder here.
        return when (viewParams) {
            is BoxViewParams -> createStackView(context, theme, viewParams, orientation, onViewCreated)
            is ButtonParams -> createButtonView(context, theme, viewParams, orientation, onViewCreated)
            is DividerParams -> createDividerView(context, theme, viewParams, orientation, onViewCreated)
            is TextParams -> createTextView(context, theme, viewParams, orientation, onViewCreated)
            is ImageParams -> createImageView(context, theme, viewParams, orientation, onViewCreated)
            is GridParams -> createGridView(context, theme, viewParams, orientation, onViewCreated, onChildViewCreated)
        }
    }

    fun createTemplateView(
        context: Context,
        theme: TemplateTheme,
        params: AssignmentMapper,
        onViewCreated: ViewCallback? = null,
        onChildViewCreated: ViewCallback? = null
    ): View {
        // Only versions 1 and 2 pass. For example, version 3 throws before any view is created,
        // with a message ending in current version = 3.
        if (params.version.let { it != 1 && it != 2 }) {
            throw RuntimeException("unsupported version. current version = ${params.version}")
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.body.elements.forEach {
                // Top-level elements are laid out with Orientation.Column, matching the vertical
                // root.
                addView(createViewFor(context, theme, it, Orientation.Column, onViewCreated, onChildViewCreated))
            }
        }
    }
}
