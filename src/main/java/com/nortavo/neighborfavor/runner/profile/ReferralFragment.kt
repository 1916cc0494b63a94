/*
 * Shows the referral invite screen, with one button that copies the referral code to the clipboard
 * and one that shares the referral link. After a copy, the button shows a confirmation for five
 * seconds, and then an Rx timer restores the code label. onStop cancels that timer through the
 * stored subscription. Delayed callbacks read the nullable binding, so they do nothing once the
 * view is destroyed.
 */
package com.nortavo.neighborfavor.runner.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.InviteBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.utils.LogHelper
import dagger.hilt.android.AndroidEntryPoint
import rx.Completable
import rx.CompletableSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import user.User2
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
internal class ReferralFragment : Hilt_ReferralFragment() {

    companion object {
        private const val TAG = "ReferralFragment"
        private const val REFERRAL_CLIP_LABEL = "referral_code"
        private const val COPY_TEXT_CHANGE_DURATION = 5
    }

    private var _binding: InviteBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView. Asynchronous callbacks use
     * _binding instead.
     */
    private val binding get() = _binding!!

    private var copySubscription: Subscription? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = InviteBinding.inflate(inflater, container, false)
        // With no current user the buttons get no click listeners, and the problem is only logged.
        accountManager.currentUser?.let { runner ->
            binding.copyButton.text = getString(R.string.copy_referral_button, runner.referralCode)
            // A null referral code is copied as an empty string.
            binding.copyButton.setOnClickListener { onCopyReferralCode(runner.referralCode.orEmpty()) }
            binding.inviteButton.setOnClickListener { onShareReferral(runner) }
        } ?: run {
            LogHelper.logThrowable(TAG, Throwable("user is null"))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resetting the label on each resume also clears a confirmation whose timer was cancelled
        // in onStop.
        accountManager.currentUser?.let { runner ->
            binding.copyButton.text = getString(R.string.copy_referral_button, runner.referralCode)
        }
    }

    override fun onStop() {
        super.onStop()
        copySubscription?.let { sub ->
            if (!sub.isUnsubscribed) {
                sub.unsubscribe()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getScreenId(): String = "runner_refer"

    private fun onCopyReferralCode(code: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(REFERRAL_CLIP_LABEL, code)
        clipboard.setPrimaryClip(clipData)
        binding.copyButton.setText(R.string.referral_copied)
        // Each tap starts a new timer and overwrites copySubscription, so onStop cancels only the
        // latest one.
        Completable.timer(COPY_TEXT_CHANGE_DURATION.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableSubscriber {
                    override fun onSubscribe(d: Subscription) {
                        copySubscription = d
                    }

                    // Completion and error both restore the label.
                    override fun onCompleted() {
                        _binding?.copyButton?.text = getString(R.string.copy_referral_button, code)
                    }

                    override fun onError(e: Throwable) {
                        _binding?.copyButton?.text = getString(R.string.copy_referral_button, code)
                    }
                })
    }

    private fun onShareReferral(runner: User2) {
        val text = getString(R.string.check_out_neighbor_favor_found_by_x_name, runner.shortName, runner.referralUrl)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // Wrapping the intent in a chooser makes the system show the app picker every time instead
        // of using a remembered default.
        startActivity(Intent.createChooser(intent, getText(R.string.send_to)))
    }
}
