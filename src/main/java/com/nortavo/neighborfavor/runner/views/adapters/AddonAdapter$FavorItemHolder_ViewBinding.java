/*
 * Binds and clears the three view fields of an AddonAdapter.FavorItemHolder. The constructor looks
 * up each view by id in the row view, requiring it to exist with the given type, and assigns it to
 * the holder. unbind nulls those fields and the stored holder, so a second call throws
 * IllegalStateException.
 */
package com.nortavo.neighborfavor.runner.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class AddonAdapter$FavorItemHolder_ViewBinding implements Unbinder {
    private AddonAdapter.FavorItemHolder target;

    @UiThread
    public AddonAdapter$FavorItemHolder_ViewBinding(AddonAdapter.FavorItemHolder target, View source) {
        this.target = target;

        // The quoted field names are used in the error message when a view is missing or has the
        // wrong type.
        target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.addon_radio_button, "field 'mRadioButton'", RadioButton.class);
        target.mAddonTextview = Utils.findRequiredViewAsType(source, R.id.addon_description_textview, "field 'mAddonTextview'", TextView.class);
        target.mChatImageview = Utils.findRequiredViewAsType(source, R.id.addon_chat_imageview, "field 'mChatImageview'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddonAdapter.FavorItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioButton = null;
        target.mAddonTextview = null;
        target.mChatImageview = null;
    }
}
