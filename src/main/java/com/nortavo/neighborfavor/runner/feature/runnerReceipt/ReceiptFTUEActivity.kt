/*
 * Shows the runner receipt first-time-use screen in Compose and loads its FTUE record through the
 * view model, marking the record seen when it arrives unseen. onStart rebinds the LiveData
 * observer and requests the FTUE. The continue button logs a completion press event and closes the
 * activity. The support button opens a picker built from the view model's contact options, and a
 * chosen option is handed to ContactOptionActions.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionBottomSheetListItem
import com.nortavo.neighborfavor.runner.model.FtueResponse
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository
import com.nortavo.neighborfavor.runner.network.repository.FTUEType
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventName
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import dagger.hilt.android.AndroidEntryPoint
import ui.itempicker.ItemPickerSheet
import javax.inject.Inject

@AndroidEntryPoint
class ReceiptFTUEActivity : Hilt_ReceiptFTUEActivity(), ItemPickerSheet.ItemSelectedListener<ContactOptionBottomSheetListItem> {

    private val viewModel: ReceiptFTUEViewModel by viewModels<ReceiptFTUEViewModel>()

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var checkoutFtueRepository: CheckoutFtueRepository

    private var ftueId: String? = null

    companion object {
        fun createIntent(context: Context) =
            Intent(context, ReceiptFTUEActivity::class.java)
    }

    override fun getAnalyticsScreenId(): AnalyticsScreenId? = AnalyticsScreenId.RUNNER_RECEIPT_FTUE

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the activity returns to the foreground. Removing observers
        // first keeps only one observer attached, so ftueLoaded runs once per emission instead of
        // once per earlier start.
        viewModel.ftueLiveData.removeObservers(this)
        viewModel.ftueLiveData.observe(this) {
            ftueLoaded(it)
        }
        // The FTUE is requested again on every start, not just on creation.
        viewModel.fetchFtue(FTUEType.RUNNER_RECEIPT_FTUE_TYPE)
        configureSystemBars()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ReceiptFTUEScreen(
                onContinueButton = {
                    analytics()
                },
                onContactSupportClick = {
                    openContactMenu()
                },
                viewModel = viewModel,
            )
        }
    }

    /**
     * The UI comes from setContent in onCreate, so no layout resource is supplied.
     */
    override fun getLayoutResId(): Int = 0

    private fun ftueLoaded(data: FtueResponse) {
        // Only the first FTUE entry is checked, and an entry already marked seen is not sent to
        // markFtueAsSeen again.
        if (!data.ftue[0].hasSeen) {
            viewModel.markFtueAsSeen(data)
        }
    }

    private fun analytics() {
        val earlyShiftBundle = Bundle()
        earlyShiftBundle.putString(
            "ftue_id",
            ftueId,
        )
        firebaseAnalyticsPlatform.logEvent2(
            AnalyticsEventName.PRESS,
            AnalyticsScreenId.RUNNER_RECEIPT_FTUE,
            AnalyticsElement(
                AnalyticsElementId.FTUE_CTA,
                AnalyticsEventId.FTUE_COMPLETED,
            ),
            earlyShiftBundle,
        )
        // The activity closes only after the press event has been logged.
        finish()
    }

    private fun openContactMenu() {
        // This requires contactOptions to already hold a value when support is tapped, because the
        // non-null assertion throws otherwise.
        val contactOptions = viewModel.contactOptions.value!!
            .map { ContactOptionBottomSheetListItem(it) }
        // The activity passes itself as the listener, so the chosen item comes back through
        // onItemSelected.
        ItemPickerSheet(this, contactOptions, this)
            .show()
    }

    override fun onItemSelected(listItem: ContactOptionBottomSheetListItem) {
        ContactOptionActions.dispatchContactOption(this, listItem.contactOption)
    }
}
