/*
 * Callback for a tapped announcement row; both arguments are nullable.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.view_models

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement

interface AnnouncementClickListener {
    fun onAnnouncementClick(view: AnnouncementItemView?, announcement: Announcement?)
}
