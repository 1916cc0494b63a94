package favorbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.button.AppButtonDefaults
import app.favor.button.FavorButton
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon

/** The icon [FavorButton] with a label and a container color. */
@Composable
fun favorButtonWithIcon(
    textLabel: String,
    icon: ButtonIcon,
    textStyle: TextStyle,
    containerColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = AppButtonDefaults.buttonShape(),
) {
    FavorButton(
        text = textLabel,
        icon = icon,
        textStyle = textStyle,
        backgroundColor = containerColor,
        onClick = onClick,
        modifier = modifier,
        shape = shape,
    )
}
