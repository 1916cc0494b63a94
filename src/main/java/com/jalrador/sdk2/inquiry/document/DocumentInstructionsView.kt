/*
 * Describes a workflow screen that shows a component-based step layout, themes its background,
 * links named components to click actions and draws the navigation bar. The view factory binds the
 * component layout once from the state of the instance that built it. Each later rendering then
 * reapplies the background and rewires click listeners and navigation from that rendering's
 * fields. Parcel writing and reading use one fixed field order, and the callbacks must be
 * Java-serializable to survive it.
 */
package com.jalrador.sdk2.inquiry.document

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.component.ComponentBinder
import app.component.ComponentState
import app.component.ComponentView
import app.insets.applyWindowInsets
import app.navigation.NavigationRenderer
import app.navigation.NavigationState
import app.theme.updateBackground
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk2.inquiry.shared.databinding.Pi2GenericUiStepScreenBinding
import com.jalrador.sdk2.inquiry.steps.ui.components.y_2
import java.io.Serializable

internal class DocumentInstructionsView(
    val uiScreen: ComponentState,
    // first is component name
    val componentNamesToActions: List<Pair<String, ((y_2) -> Unit)>>,
    val navigationState: NavigationState,
    val onBack: () -> Unit,
    val onCancel: () -> Unit,
) : AndroidViewRendering<DocumentInstructionsView>, Parcelable {

    /**
     * The component views come from this instance's uiScreen and are bound once at inflation, so
     * later renderings can change actions and navigation but not which components exist.
     */
    override val viewFactory: ViewFactory<DocumentInstructionsView> = LayoutRunner.bind(
        Pi2GenericUiStepScreenBinding::inflate
    ) { binding ->
        val bindings = ComponentBinder.bind(
            binding,
            uiScreen,
            { binding, _ -> applyWindowInsets(binding.root) },
            true
        )

        object : LayoutRunner<DocumentInstructionsView> {
            override fun showRendering(
                rendering: DocumentInstructionsView,
                viewEnvironment: ViewEnvironment
            ) {
                // The background is changed only when a color is set, and the same color is passed
                // to updateBackground.
                uiScreen.backgroundColor?.toInt()?.let {
                    binding.root.setBackgroundColor(it)
                    updateBackground(viewEnvironment, it)
                }

                // A background image replaces any color set just above, and binding.d is made
                // transparent so the image is not hidden.
                uiScreen.backgroundImageDrawable(binding.root.context)?.let {
                    binding.root.background = it
                    binding.d.setBackgroundColor(Color.TRANSPARENT)
                }

                this@DocumentInstructionsView.showRendering(
                    binding,
                    rendering,
                    viewEnvironment,
                    bindings.state.componentViews
                )
            }
        }
    }

    private fun showRendering(
        binding: Pi2GenericUiStepScreenBinding,
        rendering: DocumentInstructionsView,
        viewEnvironment: ViewEnvironment,
        componentNameToComponentView: Map<String, ComponentView>
    ) {
        // Names with no matching component are skipped. Each render replaces the listener, so for
        // a repeated name the last pair wins.
        rendering.componentNamesToActions.forEach { (componentName, action) ->
            val componentView = componentNameToComponentView[componentName]
            componentView?.apply {
                view.setOnClickListener {
                    action.invoke(component)
                }
            }
        }

        NavigationRenderer.render(
            navigationState = rendering.navigationState,
            onNavigateBack = { rendering.onBack() },
            onCancel = { rendering.onCancel() },
            navigationBar = binding.navigationBar,
            componentContainer = binding.root
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel. The list is written as a count followed by
     * one serialized Pair per entry.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uiScreen, flags)
        out.writeInt(componentNamesToActions.size)
        componentNamesToActions.forEach { out.writeSerializable(it) }
        out.writeParcelable(navigationState, flags)
        // The cast throws ClassCastException if the callback is not Serializable. Lambdas inside
        // the pairs must likewise be serializable for writeSerializable to succeed.
        out.writeSerializable(onBack as Serializable)
        out.writeSerializable(onCancel as Serializable)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentInstructionsView> = ComponentScreenCreator()
    }

    class ComponentScreenCreator : Parcelable.Creator<DocumentInstructionsView> {
        /**
         * The non-null assertions throw if a parcelable field was written as null or cannot be
         * loaded with this class loader.
         */
        override fun createFromParcel(parcel: Parcel) = DocumentInstructionsView(
            uiScreen = parcel.readParcelable(DocumentInstructionsView::class.java.classLoader)!!,
            componentNamesToActions = mutableListOf<Pair<String, ((y_2) -> Unit)>>().apply {
                // Reads the count written before the pairs, then reads exactly that many
                // serialized entries.
                repeat(parcel.readInt()) {
                    add(parcel.readSerializable() as Pair<String, (y_2) -> Unit>)
                }
            },
            navigationState = parcel.readParcelable(DocumentInstructionsView::class.java.classLoader)!!,
            onBack = parcel.readSerializable() as () -> Unit,
            onCancel = parcel.readSerializable() as () -> Unit,
        )

        override fun newArray(size: Int) = arrayOfNulls<DocumentInstructionsView>(size)
    }
}
