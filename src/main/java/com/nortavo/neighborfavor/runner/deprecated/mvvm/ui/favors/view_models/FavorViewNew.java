/*
 * Shows favor details through a Compose view and turns a rightward horizontal swipe into a request
 * to go back. After inflation it binds the ComposeView, registers itself as its own touch listener
 * and creates a subscription container. Detaching clears that container and drops the listener.
 * The back request goes to whichever FavorActionListener was set last.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import rx.subscriptions.CompositeSubscription;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2;
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroComposeNewKt;

public class FavorViewNew extends FrameLayout implements View.OnTouchListener{

    // Fields and Constants ////////////////////////////////////////////////////////////////////////
    @BindView(R.id.favor_detail) ComposeView favorDetailCompose;
    /**
     * Limits in pixels of raw screen movement: a back swipe needs more than 200 to the right and
     * less than 100 vertically.
     */
    final int SWIPE_THRESHOLD_X = 200;
    final int SWIPE_THRESHOLD_Y = 100;
    /**
     * This is compared with the time from press to lift in milliseconds, not with a speed, so the
     * lift must come more than 100 ms after the press.
     */
    final int SWIPE_VELOCITY_THRESHOLD = 100;
    private float previousTouchX, previousTouchY, previousTouchTime;
    private CompositeSubscription mCompositeSubscription;
    private FavorActionListener mActionListener;

    // Constructors ////////////////////////////////////////////////////////////////////////////////
    public FavorViewNew(Context context) {
        super(context);
    }

    public FavorViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavorViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Lifecycles //////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This relies on onFinishInflate having run, because the container is only created there.
        mCompositeSubscription.clear();
        // Releases the listener so the detached view no longer holds or calls it.
        mActionListener = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must happen first so favorDetailCompose is set before presentFavor uses it.
        ButterKnife.bind(this);
        setOnTouchListener(this);
        mCompositeSubscription = new CompositeSubscription();
    }

    // View.OnTouchListener ////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw coordinates are screen-based, so the distance stays correct even if the view
                // moves during the gesture.
                previousTouchX = event.getRawX();
                previousTouchY = event.getRawY();
                previousTouchTime = event.getEventTime();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float diffX = event.getRawX() - previousTouchX;
                float diffY = event.getRawY() - previousTouchY;
                float diffTime = (float)event.getEventTime() - previousTouchTime;

                // Only gestures that are more horizontal than vertical count. For example, a press
                // at (100, 300) and a lift at (350, 340) 250 ms later give diffX 250 and diffY 40.
                // Since 250 > 200, 250 ms > 100 and 40 < 100, goToPreviousScreen runs. A leftward
                // swipe has a negative diffX and never qualifies.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (diffX > SWIPE_THRESHOLD_X
                            && Math.abs(diffTime) > SWIPE_VELOCITY_THRESHOLD
                            && Math.abs(diffY) < SWIPE_THRESHOLD_Y) {
                        if (mActionListener != null) {
                            mActionListener.goToPreviousScreen();
                        }
                    }
                }
                break;
            }
        }
        // Consumes only the touch-down so the lift reaches this listener; other events still reach
        // the view's own touch handling.
        return false;
    }

    // Public Methods //////////////////////////////////////////////////////////////////////////////
    public FavorViewNew presentFavor(FavorViewContext viewContext, DranoTroViewModel2 dranoTroViewModel2) {
        // Without a favor, the Compose view keeps whatever content it had.
        if (viewContext.favor != null) {
            DranoTroComposeNewKt.setDranoTroComposeNew(favorDetailCompose, dranoTroViewModel2);
        }
        return this;
    }

    public void setFavorActionListener(FavorActionListener listener) {
        this.mActionListener = listener;
    }
}
