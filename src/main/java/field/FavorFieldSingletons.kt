/*
 * Holds a loading spinner composable as one shared lambda, so callers pass the same instance
 * instead of creating a new one on each composition.
 */
package field

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.R
import theme.AppTheme

internal object FavorFieldSingletons {
  /**
   * The infinite transition drives angle from 0 to 360 over 1000 ms and then restarts at 0, so the
   * 24 dp icon turns one full circle per second while it stays composed.
   */
  val loadingSpinnerLambda: @Composable () -> Unit = {
    val angle by rememberInfiniteTransition().animateFloat(
      initialValue = 0f,
      targetValue = 360f,
      animationSpec = infiniteRepeatable(
        keyframes { durationMillis = 1000 },
      ),
    )
    Icon(
      painter = painterResource(R.drawable.ic_loader_circle),
      contentDescription = "Loading Spinner",
      modifier = Modifier
        .size(24.dp)
        .rotate(angle),
      tint = AppTheme.colors.iconTint,
    )
  }
}
