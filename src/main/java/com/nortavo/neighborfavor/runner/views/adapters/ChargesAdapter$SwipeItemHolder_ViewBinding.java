/*
 * Binds the swipe_tv TextView into a ChargesAdapter.SwipeItemHolder on construction. It clears
 * that field on unbind, which also drops the holder and throws IllegalStateException if called
 * again.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class ChargesAdapter$SwipeItemHolder_ViewBinding implements Unbinder {
    private ChargesAdapter.SwipeItemHolder target;

    @UiThread
    public ChargesAdapter$SwipeItemHolder_ViewBinding(ChargesAdapter.SwipeItemHolder target, View source) {
        this.target = target;

        target.mSwipeTv = Utils.findRequiredViewAsType(source, R.id.swipe_tv, "field 'mSwipeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargesAdapter.SwipeItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTv = null;
    }
}
