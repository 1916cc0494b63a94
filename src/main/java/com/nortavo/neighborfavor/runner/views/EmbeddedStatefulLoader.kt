/*
 * A constraint-layout view that implements TerminalView using one Lottie image and a title and
 * subtitle line. It inflates and binds its children on construction. It then shows either a
 * waiting animation with both texts hidden, or a terminal state's icon, message and subtitle.
 * hide() collapses it. Each show call also makes the view itself visible, so callers need not
 * manage that.
 */
package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationListener
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.model.TerminalView

class EmbeddedStatefulLoader: ConstraintLayout, TerminalView {

    @BindView(R.id.image)
    lateinit var image: LottieAnimationView

    @BindView(R.id.title)
    lateinit var titleTextView: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitleTextView: TextView

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflation must come before ButterKnife.bind, because the bound lateinit fields are
        // looked up among the inflated children.
        inflate(context, R.layout.embedded_stateful_loader_dialog, this)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun showLoading(loadingMessage: String?) {
        image.setAnimation(R.raw.favorbot_waiting)
        image.playAnimation()
        titleTextView.visibility = GONE
        subtitleTextView.visibility = GONE
        image.visibility = VISIBLE
        visibility = VISIBLE
    }

    override fun showTerminal(state: TerminalState, animationListener: AnimationListener?) {
        // The state's icon is shown as a plain image resource in place of the waiting animation.
        image.setImageResource(state.icon)
        titleTextView.setText(state.message)
        subtitleTextView.setText(state.subtitle)
        // Visibility follows the text actually set. For example, a state with a message but an
        // empty subtitle shows only the title line.
        titleTextView.visibility = if (!titleTextView.text.isNullOrEmpty()) VISIBLE else GONE
        subtitleTextView.visibility = if (!subtitleTextView.text.isNullOrEmpty()) VISIBLE else GONE
        image.visibility = VISIBLE
        visibility = VISIBLE
    }

    override fun hide() {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        visibility = GONE
    }
}
