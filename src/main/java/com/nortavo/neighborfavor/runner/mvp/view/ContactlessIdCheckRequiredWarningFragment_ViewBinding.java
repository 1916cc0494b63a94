/*
 * Connects the confirm button in a ContactlessIdCheckRequiredWarningFragment's view to the
 * fragment's onConfirmClick, and unbind removes that link; unbind may run only once per binding.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class ContactlessIdCheckRequiredWarningFragment_ViewBinding implements Unbinder {
    private ContactlessIdCheckRequiredWarningFragment target;

    private View confirmView;

    public ContactlessIdCheckRequiredWarningFragment_ViewBinding(
            ContactlessIdCheckRequiredWarningFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the quoted text names the handler in that error
        // message.
        view = Utils.findRequiredView(source, R.id.contactless_id_required_warning_confirm_button, "method 'onConfirmClick'");
        confirmView = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has been handled, so a double tap does not call onConfirmClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops the button from keeping the fragment reachable through the
        // captured target after unbind.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
