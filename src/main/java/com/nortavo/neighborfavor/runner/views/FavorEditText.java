/*
 * Text field that tracks one of six states, combining enabled, focused or disabled with an error
 * flag, and restyles itself after each change. Focus changes, setEnabled, setErrorState and
 * clearErrorState move between states, and each ends by calling applyBackground and
 * applyTextColor. Those take a drawable from getBackground and a colour from getTextColor. While
 * the field is focused and holds text, a clear icon shows at its end, and tapping that icon
 * empties the field. Each setText puts the cursor at the end and drops the error flag.
 */
package com.nortavo.neighborfavor.runner.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

public class FavorEditText extends TextInputEditText {
    /**
     * Current state, which every style decision reads; getState resets it to ENABLED if it is ever
     * null.
     */
    private State state = State.ENABLED;
    /**
     * When true, the text is drawn in secondaryColor whatever the state.
     */
    private boolean displayAsHint = false;

    /**
     * Read from the styled attributes; when false, attachClearIconListener returns at once and no
     * icon ever appears.
     */
    private boolean hasClearIcon;
    /**
     * Holds the end drawable while the icon is shown and null while it is hidden; handleTouch only
     * tests taps when it is non-null.
     */
    private Drawable clearDrawable;
    /**
     * Keeps the TextWatcher and touch listener from being added more than once, since
     * attachClearIconListener runs on every focus gain.
     */
    private boolean clearIconListenerAttached;

    private int primaryColor, secondaryColor;


    public FavorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // Clears the text when the clear icon at the end of the field is tapped.
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                && clearDrawable != null) {
            float clearButtonStart = motionEvent.getX();
            // The icon counts as tapped when the release lies in the strip just before the right
            // padding; with width 600, right padding 20 and a 48 px icon, any x above 532 clears
            // the text.
            if (clearDrawable.isVisible() && clearButtonStart > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
                setText("");
            }
        }
        // The event still goes to onTouchEvent, so normal cursor placement and focus handling go
        // on, and its result is returned to the listener.
        return onTouchEvent(motionEvent);
    }

    private State getState() {
        if (state == null) {
            state = State.ENABLED;
        }
        return state;
    }

    private int getTextColor() {
        // Only the disabled states dim the text; error states keep the primary colour and show the
        // error through the background alone.
        switch (getState()) {
            default:
            case ENABLED:
            case ENABLED_ERROR:
            case FOCUSED:
            case FOCUSED_ERROR:
                return primaryColor;
            case DISABLED:
            case DISABLED_ERROR:
                return secondaryColor;
        }
    }

    private void applyBackground() {
        // getBackground is overridden to build a new drawable for the current state, so this picks
        // up the state rather than reusing the old background.
        setBackgroundDrawable(getBackground());
    }

    private void applyTextColor() {
        setTextColor(displayAsHint ? secondaryColor : getTextColor());
    }

    protected void attachClearIconListener() {
        if (!hasClearIcon) return;
        // Existing text gets the icon at once, because the watcher below only reacts to later
        // edits.
        if (getEditableText().toString().length() > 0) {
            showClearIcon();
        }
        if (clearIconListenerAttached) return;
        clearIconListenerAttached = true;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon also hides when the text becomes empty or an edit happens while the
                // field is not focused.
                if (editable.length() > 0 && hasFocus()) {
                    showClearIcon();
                } else {
                    hideClearIcon();
                }
            }
        });
        setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    public void clearErrorState() {
        // Non-error states are left as they are, but the style is still reapplied.
        switch (getState()) {
            case ENABLED_ERROR:
                state = State.ENABLED;
                break;
            case FOCUSED_ERROR:
                state = State.FOCUSED;
                break;
            case DISABLED_ERROR:
                state = State.DISABLED;
                break;
        }
        applyBackground();
        applyTextColor();
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FavorEditText);
        // Attributes are read by position in the FavorEditText styleable: the clear icon flag,
        // then the primary and secondary colours, then the starting state.
        hasClearIcon = a.getBoolean(0, true);
        primaryColor = a.getColor(1, getResources().getColor(R.color.text_color_primary));
        secondaryColor = a.getColor(2, getResources().getColor(R.color.favor_edit_text_secondary));
        int ordinal = a.getInt(3, 0);
        // The stored integer is used as an ordinal, so it must be 0 to 5 in the order ENABLED,
        // FOCUSED, DISABLED, ENABLED_ERROR, FOCUSED_ERROR, DISABLED_ERROR; any other value throws
        // ArrayIndexOutOfBoundsException.
        state = State.values()[ordinal];
        a.recycle();
        applyBackground();
        applyTextColor();
    }

    public void hideClearIcon() {
        // Removes all four compound drawables, not only the end one.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        clearDrawable = null;
    }

    public void showClearIcon() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.favor_edit_text_clear, 0);
        // Index 2 of getCompoundDrawables is the right drawable, the one just set.
        clearDrawable = getCompoundDrawables()[2];
    }

    @Override
    public Drawable getBackground()  {
        int id;
        switch (getState()) {
            case FOCUSED:
                id = R.drawable.favor_edit_text_background_focused;
                break;
            case ENABLED_ERROR:
            case FOCUSED_ERROR:
                id = R.drawable.favor_edit_text_background_error;
                break;
            case DISABLED:
            case DISABLED_ERROR:
                id = R.drawable.favor_edit_text_background_disabled;
                break;
            default:
            case ENABLED:
                id = R.drawable.favor_edit_text_background_enabled;
                break;
        }
        return ContextCompat.getDrawable(getContext(), id);
    }

    public void setErrorState() {
        // States already in error stay as they are, so a second call leaves the state unchanged.
        switch (getState()) {
            case ENABLED:
                state = State.ENABLED_ERROR;
                break;
            case FOCUSED:
                state = State.FOCUSED_ERROR;
                break;
            case DISABLED:
                state = State.DISABLED_ERROR;
                break;
        }
        applyBackground();
        applyTextColor();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Disabled states ignore focus, so a disabled field keeps its disabled look.
        switch (getState()) {
            case ENABLED:
                if (focused) this.state = State.FOCUSED;
                break;
            case FOCUSED:
                if (!focused) this.state = State.ENABLED;
                break;
            case ENABLED_ERROR:
                if (focused) this.state = State.FOCUSED_ERROR;
                break;
            case FOCUSED_ERROR:
                if (!focused) this.state = State.ENABLED_ERROR;
                break;
        }
        applyBackground();
        applyTextColor();
        // Gaining focus may show the icon and attach the listeners; losing it always removes the
        // icon.
        if (state == State.FOCUSED || state == State.FOCUSED_ERROR) attachClearIconListener();
        else hideClearIcon();
    }

    public void setDisplayAsHint(boolean displayAsHint) {
        this.displayAsHint = displayAsHint;
        applyTextColor();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The error flag survives enabling and disabling; for example, FOCUSED_ERROR becomes
        // DISABLED_ERROR when disabled, and ENABLED_ERROR, not FOCUSED_ERROR, when enabled again.
        switch (getState()) {
            case ENABLED:
            case FOCUSED:
                if (!enabled) state = State.DISABLED;
                break;
            case ENABLED_ERROR:
            case FOCUSED_ERROR:
                if (!enabled) state = State.DISABLED_ERROR;
                break;
            case DISABLED:
                if (enabled) state = State.ENABLED;
                break;
            case DISABLED_ERROR:
                if (enabled) state = State.ENABLED_ERROR;
                break;
        }
        applyBackground();
        applyTextColor();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The cursor moves to the end of the new text, and clearErrorState then runs, so any text
        // set in code, including by the clear icon, removes the error look.
        setSelection(getText().length());
        clearErrorState();
    }

    private enum State {
        ENABLED, FOCUSED, DISABLED, ENABLED_ERROR, FOCUSED_ERROR, DISABLED_ERROR
    }
}
