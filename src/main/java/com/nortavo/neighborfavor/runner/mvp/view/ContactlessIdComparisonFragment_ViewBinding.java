/*
 * Binds a ContactlessIdComparisonFragment to its layout. The constructor fills the fragment's two
 * image fields and attaches click handlers to four controls, which call the fragment's zoom-in and
 * match/mismatch methods. Every view is looked up in source, and a missing one makes construction
 * fail. unbind reverses all of this exactly once: it nulls the fragment's image fields and removes
 * every listener, so neither side keeps the other reachable.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public final class ContactlessIdComparisonFragment_ViewBinding implements Unbinder {
    private ContactlessIdComparisonFragment target;

    private View doesntMatchView;

    private View idZoomInView;

    private View looksGoodView;

    private View selfieZoomInView;

    public ContactlessIdComparisonFragment_ViewBinding(ContactlessIdComparisonFragment target,
            View source) {
        this.target = target;

        // Looks up the view and checks that it is an ImageView; a missing id or a different view
        // type throws instead of leaving the field null.
        target.idImage = Utils.findRequiredViewAsType(source, R.id.contactless_id_comparison_id_image, "field 'idImage'", ImageView.class);
        target.selfieImage = Utils.findRequiredViewAsType(source, R.id.contactless_id_comparison_image, "field 'selfieImage'", ImageView.class);
        View view;
        // Each control is kept in a field only so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.contactless_id_comparison_zoom_in_id, "method 'onIdZoomInClick'");
        idZoomInView = view;
        // These listeners call the captured constructor argument target, not the field, so nulling
        // this.target would not stop them; removing the listeners in unbind does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIdZoomInClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactless_id_comparison_zoom_in, "method 'onSelfieZoomInClick'");
        selfieZoomInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelfieZoomInClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactless_id_comparison_doesnt_match, "method 'onDoesntMatchClick'");
        doesntMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDoesntMatchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactless_id_comparison_looks_good, "method 'onLooksGoodClick'");
        looksGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLooksGoodClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's image fields be cleared after this.target is already
        // nulled, which marks the binding as released before any cleanup starts.
        ContactlessIdComparisonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idImage = null;
        target.selfieImage = null;

        // Each control loses its listener before its field is nulled, since that field is the only
        // reference this binding keeps to the control.
        idZoomInView.setOnClickListener(null);
        idZoomInView = null;
        selfieZoomInView.setOnClickListener(null);
        selfieZoomInView = null;
        doesntMatchView.setOnClickListener(null);
        doesntMatchView = null;
        looksGoodView.setOnClickListener(null);
        looksGoodView = null;
    }
}
