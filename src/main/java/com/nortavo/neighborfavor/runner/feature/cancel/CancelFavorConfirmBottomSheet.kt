/*
 * A bottom sheet that asks the user to confirm cancelling a favor. The constructor inflates the
 * layout, binds both buttons and wires them so that either one closes the sheet, but only the
 * confirm button then notifies the registered ConfirmListener.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelFavorConfirmBottomSheet : BottomSheetDialog {

    @BindView(R.id.dismiss_button)
    lateinit var dismissButton: TextView

    @BindView(R.id.cancel_favor_button)
    lateinit var cancelFavorButton: TextView

    private var listener: ConfirmListener? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, theme: Int) : super(context, theme) {
        setContentView(View.inflate(context, R.layout.bottom_sheet_cancel_favor_confirm, null))
        ButterKnife.bind(this)

        dismissButton.setOnClickListener {
            dismiss()
        }

        cancelFavorButton.setOnClickListener {
            // The sheet is dismissed before the callback runs. With no listener set, confirming
            // only closes the sheet.
            dismiss()
            listener?.onConfirm()
        }
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
