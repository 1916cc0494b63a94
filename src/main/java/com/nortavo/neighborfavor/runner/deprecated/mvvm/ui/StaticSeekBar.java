/*
 * Seek bar that only displays progress: it swallows touches, and its initial progress, maximum,
 * tint and thumb come from XML attributes when it is inflated.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.nortavo.neighborfavor.runner.R;

public class StaticSeekBar extends AppCompatSeekBar {
    public StaticSeekBar(Context context, AttributeSet attrs) {

        super(context, attrs);

        applyStyleAttributes(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch without passing it on, so the user cannot drag the
        // bar; progress changes only through code.
        return true;
    }

    public void setCurrentProgress(int currentProgress) {
        setProgress(currentProgress);
    }

    private void applyStyleAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StaticSeekBar);

        int currentProgress = typedArray.getInteger(0, 0);
        int maxProgress = typedArray.getInteger(1, 0);
        typedArray.recycle();

        // Max is set before progress so the progress is not clamped to the old maximum. For
        // example, progress 150 with max 200 set in the other order would first clamp to the
        // default 100.
        setMax(maxProgress);
        setProgress(currentProgress);

        getProgressDrawable().setColorFilter(ContextCompat.getColor(context,
                R.color.seek_bar_currently_picked_favor_progress_color),
                PorterDuff.Mode.SRC_IN);

        setThumb(ContextCompat.getDrawable(context, R.drawable.seekbar_static_gray_circle));
    }
}
