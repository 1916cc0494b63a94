/*
 * Callback that hands the listener the ABNewFavorDialogFragment raising an event.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public interface FavorDialogListener {
    void onDialogEvent(ABNewFavorDialogFragment dialog);
}
