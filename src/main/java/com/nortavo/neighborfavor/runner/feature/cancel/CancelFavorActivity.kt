/*
 * Shows the reasons a runner can give for cancelling a favor, decoded from a JSON cancellation
 * spec passed in the launching intent. onCreate reads the favor id and the spec, from the intent
 * or from saved state on recreation, parses the spec, and then fills the toolbar, icon, subtitle
 * and reason list from it. Picking a reason records an analytics event and opens
 * CancelFavorReasonActivity. When that screen returns the success code, this one passes the same
 * code to its own caller and finishes. A missing favor id, an unusable spec or an empty reason
 * list ends the screen with a toast.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCancellationReason
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCancelReasons
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CancelFavorActivity : Hilt_CancelFavorActivity(), CancelReasonListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.icon)
    lateinit var iconImageView: ImageView

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Set to an empty string, never left unset, when no id was supplied, and onCreate treats that
     * empty value as fatal.
     */
    private lateinit var favorID: String
    /**
     * Kept as raw JSON so onSaveInstanceState can store it and a recreated activity parses it
     * again.
     */
    private var cancellationSpec: String? = null
    private lateinit var favorCancellationReasonAdapter: FavorCancellationReasonAdapter
    @JvmField
    @Inject
    var gson: Gson? = null

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Starts as an empty instance so readers have an object before parsing; parseCancellationSpec
     * replaces it.
     */
    private var favorCancellationSpec = FavorCancelReasons()
    override fun getScreenId(): String = "runner_cancel_order"

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_cancel_favor

    private fun setupItemDecoration() {
        var drawable = getDrawable(R.drawable.divider_runner)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.cancel_order_divider_horizontal_padding)
        // Insets the divider by the same padding on both sides so the lines stop short of the list
        // edges.
        drawable = InsetDrawable(drawable, horizontalPadding, 0, horizontalPadding, 0)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(drawable)
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun parseCancellationSpec() {
        try {
            // On a decoding exception the error is only logged and the previous value is kept,
            // which on a first run is the empty default.
            favorCancellationSpec = gson!!.fromJson(cancellationSpec, FavorCancelReasons::class.java)
        } catch (exception: Exception) {
            LogHelper.logException(exception, "Error decoding favor cancellation spec")
        }
        val spec = favorCancellationSpec
        // A spec that forbids cancelling or lists no reasons is unusable, so the screen closes
        // instead of showing an empty list.
        if (spec == null || !spec.isCanCancel
                || favorCancellationSpec.reasons == null
                || favorCancellationSpec.reasons.isEmpty()) {
            // finish may already have been requested in onCreate for a missing favor id, with its
            // own toast.
            if (!isFinishing) {
                ToastUtils.makeIconToast(this, R.string.cancel_favor_invalid_cancellation_message, true).show()
                finish()
            }
        }
    }

    private fun setupRecyclerView() {
        favorCancellationReasonAdapter = FavorCancellationReasonAdapter(this)
        val recyclerView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = favorCancellationReasonAdapter
        setupItemDecoration()

        val reasons = favorCancellationSpec.reasons
        // If parseCancellationSpec already closed the screen for missing reasons, isFinishing
        // skips a second toast.
        if (reasons != null && !reasons.isEmpty()) {
            favorCancellationReasonAdapter.setItems(reasons)
        } else if (!isFinishing) {
            Toast.makeText(this, R.string.cancel_favor_reasons_not_available_message, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun loadIcon() {
        val iconUrl = favorCancellationSpec.iconUrl
        if (iconUrl == null || iconUrl.length == 0) {
            return
        }
        val avatarSize = resources.getDimensionPixelSize(R.dimen.runner_avatar_icon_size)
        // Requests a square image sized to the avatar dimension, with the default avatar shown as
        // a placeholder while it loads.
        val resizedUrl = ImageUrlResizer.resizeUrl(iconUrl, avatarSize, avatarSize)
        Picasso.get()
                .load(resizedUrl)
                .placeholder(R.drawable.ic_runner_avatar_default)
                .into(iconImageView)
    }

    private fun bindSubtitle() {
        val title = favorCancellationSpec.title
        // An empty title keeps whatever text the layout already shows.
        if (title != null && title.length != 0) {
            this.title.text = favorCancellationSpec.title
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCancelReasonSelected(favorCancellationReason: FavorCancellationReason) {
        // Records the favor id and the chosen reason id before moving on to the reason screen.
        sendAnalyticsEvent { label, eventName, category, action ->
            mRunnerAnalyticsManager.trackFavorCancellation(
                    this,
                    label,
                    eventName,
                    category!!,
                    action!!,
                    favorID,
                    favorCancellationReason.id
            )
        }
        CancelFavorReasonActivity.launch(this, favorCancellationReason.reason, favorID, favorCancellationReason.id)
    }

    override fun getEventName(): String {
        return favorID
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the success result for this request code closes the screen; any other result leaves
        // the list open for another choice.
        if (CANCEL_FAVOR_REASON_REQUEST_CODE == requestCode && CANCEL_FAVOR_REQUEST_SUCCESS_RESULT_CODE == resultCode) {
            setResult(CANCEL_FAVOR_REQUEST_SUCCESS_RESULT_CODE)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound first because the setup steps below touch the @BindView fields.
        ButterKnife.bind(this)
        if (savedInstanceState == null) {
            favorID = intent.getStringExtra("extra_favor_id") ?: ""
            cancellationSpec = intent?.getStringExtra("extra_cancellation_spec")
        } else {
            favorID = savedInstanceState.getString("extra_favor_id") ?: ""
            cancellationSpec = savedInstanceState.getString("extra_cancellation_spec")
        }
        // finish() does not stop onCreate, so the setup below still runs; the later isFinishing
        // checks keep it from stacking more toasts.
        if (favorID.isEmpty()) {
            ToastUtils.makeIconToast(this, R.string.message_something_went_wrong, true).show()
            LogHelper.logMessage("FavorId is missing")
            finish()
        }
        // Parsing must come first because loadIcon, bindSubtitle and setupRecyclerView all read
        // favorCancellationSpec.
        parseCancellationSpec()
        setupToolbar()
        loadIcon()
        bindSubtitle()
        setupRecyclerView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // getEventName returns favorID, so this saves the id under the same key that onCreate
        // reads back.
        outState.putString("extra_favor_id", getEventName())
        outState.putString("extra_cancellation_spec", cancellationSpec)
    }

    companion object {

        const val CANCEL_FAVOR_REASON_REQUEST_CODE = 10001
        const val CANCEL_FAVOR_REQUEST_SUCCESS_RESULT_CODE = 20001

        /**
         * Started for result with CANCEL_FAVOR_REASON_REQUEST_CODE, so the caller learns of a
         * completed cancellation when the result is CANCEL_FAVOR_REQUEST_SUCCESS_RESULT_CODE.
         */
        fun start(activity: Activity, favorId: String, favorCancellationSpec: String) {
            val intent = Intent(activity, CancelFavorActivity::class.java)
            intent.putExtra("extra_favor_id", favorId)
            intent.putExtra("extra_cancellation_spec", favorCancellationSpec)
            activity.startActivityForResult(intent, CANCEL_FAVOR_REASON_REQUEST_CODE)
        }
    }
}
