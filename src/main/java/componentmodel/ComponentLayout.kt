package componentmodel

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import kotlinx.parcelize.Parcelize

/**
 * The components of a screen, in order, with the styles they are drawn with.
 */
@Parcelize
data class ComponentLayout(
    val children: List<UiComponent>?,
    val styles: UiComponentConfig.CreatePersonaSheet.UiStep.Styles?,
) : Parcelable
