/*
 * Contract for filling in an AnnouncementListFragment's dependencies with one call.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface AnnouncementListFragmentMembers {
    void inject(AnnouncementListFragment instance);
}
