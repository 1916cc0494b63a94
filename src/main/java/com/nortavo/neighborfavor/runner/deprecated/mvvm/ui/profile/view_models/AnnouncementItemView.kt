/*
 * Renders one announcement row. bind fills in the title, the unread indicator and a relative start
 * time, and clicks are passed to a weakly held listener. The click subscription is created in
 * onAttachedToWindow and cleared in onDetachedFromWindow, so clicks are delivered only while the
 * view is attached. ButterKnife binds the child views in onFinishInflate, which must happen before
 * bind touches those lateinit fields.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.view_models

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.view.RxView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.utils.LogHelper
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.lang.ref.WeakReference
import java.time.Instant

class AnnouncementItemView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var mAnnouncement: Announcement? = null
    private val mSubscriptions = CompositeSubscription()
    /**
     * Held weakly so this row does not keep the listener alive. Once the listener is collected,
     * clicks are silently dropped.
     */
    private var mClickListenerRef: WeakReference<AnnouncementClickListener>? = null
    @BindView(R.id.time)
    lateinit var mTimeView: TextView
    @BindView(R.id.title)
    lateinit var mTitleView: TextView
    @BindView(R.id.unread_indicator)
    lateinit var mUnreadIndicator: ImageView

    /**
     * With a null start time the existing text is left unchanged.
     */
    private fun setTimeViewText(dateStart: Instant?) {
        if (dateStart != null) {
            // Seconds are converted to milliseconds, dropping any sub-second part. Minute
            // resolution means spans shorter than a minute are not shown in seconds.
            val time = DateUtils.getRelativeTimeSpanString(
                    dateStart.epochSecond * 1000L, System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE or DateUtils.FORMAT_ABBREV_ALL)
            mTimeView.text = time
        }
    }

    fun setClickListener(clickListener: AnnouncementClickListener) {
        mClickListenerRef = WeakReference(clickListener)
    }

    fun bind(announcement: Announcement) {
        mAnnouncement = announcement
        // INVISIBLE keeps the indicator's space, so the title keeps its position whether the
        // announcement is read or unread.
        mUnreadIndicator.visibility = if (announcement.read) View.INVISIBLE else View.VISIBLE
        mTitleView.text = announcement.title
        setTimeViewText(announcement.dateStart)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.logMessage("Announcements onAttachedToWindow")
        val clickObservable = RxView.clicks(this).observeOn(AndroidSchedulers.mainThread())
        // The listener receives the current mAnnouncement, which is null if bind has not been
        // called yet.
        mSubscriptions.add(clickObservable.subscribe { aVoid: Void? ->
            mClickListenerRef?.get()?.onAnnouncementClick(this, mAnnouncement)
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHelper.logMessage("Announcements onDetachedFromWindow")
        // clear unsubscribes but leaves the composite usable, so a later re-attach can add a fresh
        // click subscription.
        mSubscriptions.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundResource(R.drawable.layout_selector_grey_white)
        ButterKnife.bind(this)
    }

}
