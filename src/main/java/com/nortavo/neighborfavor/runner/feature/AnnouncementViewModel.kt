package com.nortavo.neighborfavor.runner.feature

import rx.android.schedulers.AndroidSchedulers

import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Provides Announcements
 * @param marketRepository Market repository
 */
class AnnouncementViewModel(
    private val marketRepository: MarketRepository
) : ViewModel() {

    /**
     * Observe Announcements Stream
      * @return Rx [Observable] of [List] of [Announcement]
     */
    fun observeAnnouncements(): Observable<List<Announcement>> =
        marketRepository.announcementsStream
            .flatMap(VisibleAnnouncementsMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Dismiss Announcement
     * @param id Announcement Id
     */
    fun dismissAnnouncement(id: String) = marketRepository.markAnnouncementRead(id)

    /**
     * Maps a list to the announcements to show immediately
     */
    private object VisibleAnnouncementsMapper : Function1<List<Announcement>, Observable<List<Announcement>>> {

        // The order matters: show-immediate items are capped before read ones are dropped, so read
        // items still use up the cap. With five show-immediate items where the first two are read,
        // only the third is shown. An empty list emits an empty list.
        override operator fun invoke(announcements: List<Announcement>): Observable<List<Announcement>> =
            Observable.just(announcements)
                .flatMapIterable(ListToIterable)
                .filter(IsBehaviorEnabled)
                .take(MAX_BLOCKING_ANNOUNCEMENTS)
                .filter(IsNotDismissed)
                .toList()

        /**
         * List to iterable
         */
        private object ListToIterable : Function1<List<Announcement>, Iterable<Announcement>> {
            // Identity mapping, so flatMapIterable emits each announcement in list order.
            override operator fun invoke(announcements: List<Announcement>): Iterable<Announcement>  = announcements
        }
        /**
         * Check if announcement isnt dismissed
         */
        private object IsNotDismissed : Function1<Announcement, Boolean> {
            override operator fun invoke(announcement: Announcement): Boolean  = !announcement.read
        }

        /**
         * Is behavior is enabled
         */
        private object IsBehaviorEnabled : Function1<Announcement?, Boolean> {
            /**
             * A null announcement or null behaviors counts as not show-immediate and is filtered
             * out.
             */
            override operator fun invoke(announcement: Announcement?): Boolean  =
                announcement?.behaviors?.showImmediate == true
        }
    }

    companion object {

        // Max number of announcements taken before dropping read ones
        private const val MAX_BLOCKING_ANNOUNCEMENTS = 3
    }
}
