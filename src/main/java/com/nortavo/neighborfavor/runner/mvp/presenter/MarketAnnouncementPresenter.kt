/*
 * Forwards every announcement list from the market repository's stream to a callback on the main
 * thread. attach must come before loadAnnouncements, which does nothing otherwise. detach
 * unsubscribes the composite and drops the callback. An unsubscribed composite rejects later
 * additions, so attach has to be called again before loading again.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter

import app.idcapture.AnnouncementsCallback
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class MarketAnnouncementPresenter(private val marketRepository: MarketRepository) {
    private var compositeSubscription: CompositeSubscription? = null
    private var callbacks: AnnouncementsCallback? = null

    fun attach(callbacks: AnnouncementsCallback) {
        compositeSubscription = CompositeSubscription()
        this.callbacks = callbacks
    }

    fun detach() {
        compositeSubscription?.unsubscribe()
        callbacks = null
    }

    fun loadAnnouncements() {
        // Nothing is loaded before attach() has set up the subscription holder
        val compositeSubscription = compositeSubscription ?: return
        var subscription = marketRepository.announcementsStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<Announcement>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        // Errors are only logged; the callback is not told, and the stream ends.
                        LogHelper.logException(e, "Error with getting market / announcements")
                    }

                    override fun onNext(announcements: List<Announcement>) {
                        // The safe call drops emissions that arrive after detach has cleared the
                        // callback.
                        callbacks?.onAnnouncementsLoaded(announcements)
                    }

                })

        compositeSubscription.add(subscription)
    }
}
