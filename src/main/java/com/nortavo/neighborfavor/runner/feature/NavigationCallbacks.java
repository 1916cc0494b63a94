package com.nortavo.neighborfavor.runner.feature;

import androidx.lifecycle.LiveData;

/**
 * What the run screen's root map asks of its host activity: the toolbar icon to show, the inbox,
 * and the toolbar's navigation click.
 */
public interface NavigationCallbacks {
    LiveData<Integer> getToolbarIcon();

    void openInbox();

    void onToolbarNavigationClick();
}
