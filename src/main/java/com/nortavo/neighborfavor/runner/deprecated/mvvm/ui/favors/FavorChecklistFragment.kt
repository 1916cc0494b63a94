/*
 * Shows a favor's order items as a checklist in a dismissable fragment with a toolbar. onCreate
 * reads the favor id from the arguments, loads the favor off the main thread, and fills the
 * adapter with an optional customer header plus the items that are not instructions. Adapter
 * callbacks come back here: checking an item saves the favor through the repository, typing an
 * item opens a web search, and customer choices send contact analytics and notify the host
 * listener. The load subscription lives in a CompositeSubscription and is cancelled in onDestroy.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.mapping.legacyDescription

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemPickStatus
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.AnalyticsEventSender
import com.nortavo.neighborfavor.runner.model.ChecklistHeader
import com.nortavo.neighborfavor.runner.model.ChecklistItem
import com.nortavo.neighborfavor.runner.model.ChecklistSpace
import com.nortavo.neighborfavor.runner.model.ContactMethod
import com.nortavo.neighborfavor.runner.model.OrderItemChecklistElement
import com.nortavo.neighborfavor.runner.model.filterOutLoading2
import com.nortavo.neighborfavor.runner.model.unwrapAll
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.views.adapters.ChecklistAdapter
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorCustomerListener
import user.User2

import rx.SingleSubscriber
import rx.schedulers.Schedulers

@AndroidEntryPoint
class FavorChecklistFragment : Hilt_FavorChecklistFragment(), OrderItemListener, Trackable {
    /**
     * Set by the host; when it is null, customer callbacks still send analytics but notify no one.
     */
    var favorChecklistFragmentListener: FavorCustomerListener? = null
    @Inject lateinit var favorRepository: FavorRepository
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var runnerAnalyticsManager: RunnerAnalyticsManager
    @Inject lateinit var preferencesManager: PreferenceStore
    @Inject lateinit var marketRepository: MarketRepository

    override fun getTheme(): Int {
        return 2132083420
    }

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar) internal lateinit var toolbar: Toolbar

    /**
     * favorId is set in onCreate; merchantName and favor stay at these defaults until the load
     * succeeds.
     */
    private var favorId = ""
    private var merchantName = ""
    private var favor: Favor? = null

    /**
     * Created with the fragment, so data can reach it before or after onViewCreated attaches it to
     * the RecyclerView.
     */
    private var adapter = ChecklistAdapter(this)
    private val compositeSubscription = CompositeSubscription()
    override fun getScreenId2() = "checklist"

    override fun getContext2(): Context {
        return requireActivity()
    }

    /**
     * The query is the merchant name, a space and the item text, e.g. "Corner Market" and "milk"
     * give "Corner Market milk". The resolveActivity check skips the launch when no app handles
     * web search.
     */
    override fun onItemTextEntered(itemText: String) {
        val intent = Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra(SearchManager.QUERY, merchantName + " " + itemText)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onCustomerSelected(customer: User2) {
        handleContactMethod(ContactMethod.TEXT)
        favorChecklistFragmentListener?.onDismissed()
    }

    override fun onCustomerDeselected(customer: User2) {
        handleContactMethod(ContactMethod.CALL)
        favorChecklistFragmentListener?.onFavorCustomerAssigned(favorId, customer)
    }

    /**
     * Mutates the item in place; unchecking clears pickStatus to null. The whole favor is then
     * saved, and nothing is saved if the favor has not loaded yet.
     */
    override fun onItemChecked(item: OrderItem, position: Int, isChecked: Boolean) {
        item.pickStatus = if (isChecked) OrderItemPickStatus.PICKED else null
        if (favor != null) {
            favorRepository.updateFavor(favor!!)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // newInstance always sets this argument; a fragment created without it throws here.
        favorId = arguments?.getString(ARG_FAVOR_ID, null)
                ?: throw Exception("No Favor Id Provided")

        // In RxJava 1, toSingle signals an error if the stream ends empty or emits more than once,
        // which lands in onError below.
        compositeSubscription.add(
                favorRepository.getFavor(favorId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filterOutLoading2()
                        .unwrapAll()
                        .toSingle()
                        .subscribe(object : SingleSubscriber<Favor>() {
                            override fun onSuccess(favor: Favor) {
                                this@FavorChecklistFragment.favor = favor
                                merchantName = favor.getDisplayName() ?: ""
                                // Capacity leaves room for the header and spacer, e.g. 5 items
                                // give 7; filtering may leave fewer.
                                adapter.setChecklistElements(ArrayList<ChecklistItem>((favor.items?.size ?: 0) + 2).apply {
                                    // The header and spacer appear only when the favor has a
                                    // contact preference.
                                    if (favor.customerContactPreference != null) {
                                        add(ChecklistHeader(favor.customer, favor.customerContactPreference, favor.shoppingNotes))
                                        add(ChecklistSpace)
                                    }
                                    // The prefix match ignores case, so "Instructions: leave at
                                    // door" is dropped, while "instructions:leave" (no space) is
                                    // kept. Null items produce no elements.
                                    addAll(favor.items
                                            ?.filter { !it.legacyDescription().startsWith(INSTRUCTIONS_COLON, true) }
                                            ?.map(::OrderItemChecklistElement)
                                            .orEmpty())
                                })
                                trackChecklistAction()
                            }

                            // A failed or empty load closes the checklist instead of showing an
                            // empty list.
                            override fun onError(error: Throwable) {
                                LogHelper.logError(TAG, error, "Unable to load favor")
                                dismiss()
                            }
                        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(2131558570, container, false)
        // Binding must happen here, before onViewCreated touches recyclerView and toolbar.
        ButterKnife.bind(this, v)
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled in onDestroy rather than onDestroyView because the subscription starts in
        // onCreate.
        compositeSubscription.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ChecklistAdapter.ChecklistDividerDecoration(view.context.resources, view.context.theme))

        toolbar.setNavigationOnClickListener { dismiss() }
    }

    private fun handleContactMethod(contactMethod: ContactMethod) {
        // Before the favor loads, or when it has no preference, stage -1 and RUNNER_JUDGMENT are
        // reported.
        val stageId: Float = favor?.stageId ?: -1f
        val contactPreference: CustomerContactPreference.ContactType = favor?.customerContactPreference?.contactType
                ?: CustomerContactPreference.ContactType.RUNNER_JUDGMENT

        sendAnalyticsEvent { userId, marketId, installationId, attributes ->
            run {
                runnerAnalyticsManager.trackContactPreference(this@FavorChecklistFragment, userId, marketId, installationId!!, attributes!!, stageId, contactMethod, contactPreference)
            }
        }
    }

    private fun trackChecklistAction() {
        sendAnalyticsEvent { userId, marketId, installationId, attributes ->
            run {
                val contactPreference = favor?.customerContactPreference?.contactType
                // The substitution preference is attached only when one exists; otherwise the
                // attribute bundle is null.
                val attributeBundle: Bundle? = if (contactPreference != null) {
                    Bundle().apply {
                        putString("substitution_pref", contactPreference.analyticsName)
                    }
                } else {
                    null
                }
                runnerAnalyticsManager.trackAttributes(this@FavorChecklistFragment, userId, marketId, installationId!!, attributes!!, attributeBundle)
            }
        }
    }

    /**
     * Gathers the current user, market and installation id and passes them to the handler. Any
     * Exception thrown while reading them or running the handler is logged rather than propagated,
     * so analytics does not interrupt the screen.
     */
    private fun sendAnalyticsEvent(analyticEventHandler: AnalyticsEventSender) {
        try {
            val currentUser = accountManager.currentUser
            val market = marketRepository.currentMarket
            // Attributes are always passed as an empty string, and the market id is null when
            // there is no current market.
            analyticEventHandler.sendEvent(currentUser.id, market?.id, preferencesManager.installationIdPreference.get(), "")
        } catch (e: Exception) {
            LogHelper.logException(e, "Error sending event")
        }
    }

    companion object {
        const val TAG = "FavorChecklistFragment"
        const val INSTRUCTIONS_COLON = "instructions: "
        private const val ARG_FAVOR_ID = "favor_id"
        /**
         * Suffix appended to a favor id to form a second preferences key.
         */
        private const val ARG_FAVOR_MERCHANT = "_merchant"
        private const val FILE_NAME_PREFIX = "checklist"

        @JvmStatic
        fun newInstance(favorId: String): FavorChecklistFragment {
            val fragment = FavorChecklistFragment()
            // Sized for the single favor id argument.
            val args = Bundle(1)
            args.putString(ARG_FAVOR_ID, favorId)
            fragment.arguments = args

            return fragment
        }

        /**
         * Removes the favor's two keys from the "checklist" preferences file, e.g. "42" and
         * "42_merchant". apply() writes asynchronously.
         */
        fun clearFavor(context: Context, favorId: String) {
            getChecklistPrefs(context).edit()
                    .remove(favorId)
                    .remove(favorId + ARG_FAVOR_MERCHANT)
                    .apply()
        }

        private fun getChecklistPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences(FILE_NAME_PREFIX, Context.MODE_PRIVATE)
        }
    }
}
