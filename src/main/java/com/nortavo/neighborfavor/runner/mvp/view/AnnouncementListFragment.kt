/*
 * Shows a list of announcements or an empty-state view, with a presenter supplying the data. On
 * every resume the presenter is attached and asked to load, and on pause it is detached. Its
 * result comes back through onAnnouncementsLoaded, which chooses between the list and the empty
 * view. Item clicks arrive from the adapter and are forwarded to the host activity's listener.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.view_models.AnnouncementClickListener as AnnouncementItemClickListener
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.view_models.AnnouncementItemView
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.view_models.AnnouncementsAdapter
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.presenter.MarketAnnouncementPresenter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AnnouncementsBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.idcapture.AnnouncementsCallback
import javax.inject.Inject

@AndroidEntryPoint
class AnnouncementListFragment : Hilt_AnnouncementListFragment(), AnnouncementsCallback, AnnouncementItemClickListener {
    @Inject
    lateinit var announcementsPresenter: MarketAnnouncementPresenter
    /**
     * Set from the host in onAttach and cleared in onDetach, so clicks after detach are dropped.
     */
    private  var fragmentListener: AnnouncementClickListener? = null
    private  var _binding: AnnouncementsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: AnnouncementsAdapter

    /**
     * The host activity must implement this, or the cast in onAttach throws.
     */
    interface AnnouncementClickListener {
        fun onAnnouncementClicked(announcement: Announcement?)
    }

    /**
     * Uses the adapter, so it can only run after onViewCreated has created it.
     */
    private fun showEmptyAnnouncements() {
        binding.announcementsList.visibility = View.GONE
        binding.emptyAnnouncements.visibility = View.VISIBLE
        adapter.setAnnouncements(emptyList())
    }

    private fun showAnnouncements(announcements: List<Announcement>) {
        binding.emptyAnnouncements.visibility = View.GONE
        binding.announcementsList.visibility = View.VISIBLE
        adapter.setAnnouncements(announcements)
    }

    override fun onAnnouncementClick(view: AnnouncementItemView?, announcement: Announcement?) {
        fragmentListener?.onAnnouncementClicked(announcement)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentListener = context as AnnouncementClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AnnouncementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter holds this fragment as its click listener, and a new one is made in
        // onViewCreated, so the list lets go of the old one before the binding is released.
        binding.announcementsList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    override fun onPause() {
        super.onPause()
        announcementsPresenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // Attaching before loading gives the presenter this fragment to deliver the result to; it
        // pairs with the detach in onPause, which comes before onDestroyView.
        announcementsPresenter.attach(this)
        announcementsPresenter.loadAnnouncements()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before showEmptyAnnouncements below, which needs it.
        adapter = AnnouncementsAdapter(this)
        binding.announcementsList.layoutManager = LinearLayoutManager(activity)
        binding.announcementsList.setHasFixedSize(true)
        binding.announcementsList.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(activity, 1)
        binding.announcementsList.addItemDecoration(dividerItemDecoration)
        // Starts in the empty state until the presenter's first result arrives after resume.
        showEmptyAnnouncements()
    }

    override fun getScreenId(): String = "announcements"

    override fun onAnnouncementsLoaded(announcements: List<Announcement>?) {
        // A null list and an empty list both lead to the empty view.
        if (!announcements.isNullOrEmpty()) {
            showAnnouncements(announcements)
        } else {
            showEmptyAnnouncements()
        }
    }

    companion object
}
