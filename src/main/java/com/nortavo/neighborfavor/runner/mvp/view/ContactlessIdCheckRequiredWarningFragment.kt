/*
 * Shows a warning that an ID check is needed, and tells the host through IdCaptureView.onConfirm
 * when the confirm button is tapped. The host activity must implement IdCaptureView or onAttach
 * throws.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import com.nortavo.neighborfavor.runner.R
import dagger.hilt.android.AndroidEntryPoint
import app.idcapture.IdCaptureView

@AndroidEntryPoint
class ContactlessIdCheckRequiredWarningFragment : Hilt_ContactlessIdCheckRequiredWarningFragment() {

    private var rootView: View? = null

    private lateinit var listener: IdCaptureView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as IdCaptureView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is kept and returned again on later onCreateView calls, so ButterKnife
        // binding runs only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_contactless_id_check_required_warning, container, false)
            ButterKnife.bind(this, rootView!!)
        }
        return rootView!!
    }

    @OnClick(R.id.confirm)
    fun onConfirmClick() {
        listener.onConfirm()
    }

    override fun getScreenId(): String = "verify_id_acknowledgement"
}
