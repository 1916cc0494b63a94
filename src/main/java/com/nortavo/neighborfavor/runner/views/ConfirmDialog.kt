/*
 * Shows a bottom sheet with a title, body text and two buttons, all filled from DialogData, and
 * stretches its window to fill the screen. Clicking either button calls the matching
 * ConfirmListener method, if a listener is set, and then dismisses the dialog. The view binding
 * exists only from onCreate until onDetachedFromWindow, so binding must not be read outside that
 * span.
 */
package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortavo.neighborfavor.R
import app.databinding.DialogBinding

class ConfirmDialog(
    context: Context,
    private val data: DialogData,
    private var listener: ConfirmListener?,
) : BottomSheetDialog(context, R.style.ConfirmDialogStyle) {
    data class DialogData(
        val title: String,
        val body: String,
        val primaryActionText: String,
        val secondaryActionText: String,
    ) {
        /**
         * Same format as the generated data class string, except the class is printed as "Data".
         */
        override fun toString(): String =
            "Data(title=$title, body=$body, primaryActionText=$primaryActionText, secondaryActionText=$secondaryActionText)"
    }

    private var _binding: DialogBinding? = null
    /**
     * Throws if read before onCreate or after onDetachedFromWindow, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * The listener runs before dismiss, while the dialog is still showing; with a null listener
     * the click only dismisses.
     */
    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onCancel()
        dismiss()
    }

    // Makes the dialog's outer window fill the screen in both directions.
    private fun stretchWindow() {
        window?.let {
            val params = WindowManager.LayoutParams()
            // Copying the current attributes first means only width and height change, and the
            // other window settings stay as they were.
            params.copyFrom(it.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogBinding.inflate((layoutInflater))
        setContentView(binding.root)

        stretchWindow()

        binding.title.text = data.title
        binding.messageTextview.text = data.body
        binding.confirmButton.text = data.primaryActionText
        binding.cancelButton.text = data.secondaryActionText
        binding.confirmButton.setOnClickListener(this::onConfirmClick)
        binding.cancelButton.setOnClickListener(this::onCancelClick)
    }

    /**
     * Drops the click handlers and the listener so the dialog keeps no callbacks once detached;
     * any later binding access would throw.
     */
    override fun onDetachedFromWindow() {
        binding.confirmButton.setOnClickListener(null)
        binding.cancelButton.setOnClickListener(null)
        listener = null
        _binding = null
        super.onDetachedFromWindow()
    }
}
