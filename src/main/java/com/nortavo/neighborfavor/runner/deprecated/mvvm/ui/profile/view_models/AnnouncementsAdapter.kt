/*
 * Adapter that feeds AnnouncementItemView rows from an internal list. setAnnouncements replaces
 * the list whole and redraws everything. Each row is inflated from announcement_view and gets the
 * adapter's single listener when it is created, so binding only pushes the announcement into the
 * row.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.view_models

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import java.util.LinkedList

class AnnouncementsAdapter(private val listener: AnnouncementClickListener) : RecyclerView.Adapter<AnnouncementsAdapter.AnnouncementViewHolder>() {
    /**
     * A LinkedList, so each positional get in onBindViewHolder walks the list.
     */
    private val mAnnouncements: MutableList<Announcement> = LinkedList()

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        val event = mAnnouncements[position]
        holder.announcementItemView.bind(event)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val context: Context? = parent.context
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val itemView = inflater.inflate(R.layout.announcement_view, parent, false)
        // The cast assumes the layout's root is an AnnouncementItemView; any other root throws
        // ClassCastException.
        val announcementView = itemView as AnnouncementItemView
        announcementView.setClickListener(listener)
        return AnnouncementViewHolder(announcementView)
    }

    fun setAnnouncements(announcements: List<Announcement>?) {
        // Null or empty input leaves the list cleared, so the adapter shows no rows.
        mAnnouncements.clear()
        if (!announcements.isNullOrEmpty()) {
            mAnnouncements.addAll(announcements)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mAnnouncements.size
    }

    inner class AnnouncementViewHolder constructor(val announcementItemView: AnnouncementItemView) : RecyclerView.ViewHolder(announcementItemView)
}
