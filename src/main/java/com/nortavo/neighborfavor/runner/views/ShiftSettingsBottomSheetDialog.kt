/*
 * A bottom sheet that shows shift toggles, seeded from the constructor flags, and reports each
 * user action to a nullable SettingsView listener. onCreate inflates the layout, binds the views,
 * stretches the window to full screen and sets the initial switch states before it attaches any
 * handlers. Each handler forwards to the listener through a safe call, and some also dismiss the
 * sheet. Detaching the dialog clears the listener, so any callback that arrives afterwards does
 * nothing.
 */
package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortavo.neighborfavor.R

class ShiftSettingsBottomSheetDialog(
    private val earlyAssignmentsEnabled: Boolean,
    private val nightModeEnabled: Boolean,
    private val pauseEnabled: Boolean,
    private val showStopRunning: Boolean,
    private var listener: SettingsView?,
    context: Context
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    /**
     * These lateinit fields are filled only by ButterKnife.bind in onCreate, so reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.early_tooltip) lateinit var earlyToolTipTextView: TextView
    @BindView(R.id.allow_early_assignments) lateinit var earlyAssignmentsSwitch: SwitchCompat
    @BindView(R.id.pause_assignments) lateinit var pauseAssignmentsSwitch: SwitchCompat
    @BindView(R.id.pause_assignments_text_view) lateinit var pauseAssignmentsTextView: TextView
    @BindView(R.id.night_mode) lateinit var nightModeSwitch: SwitchCompat
    @BindView(R.id.stop_running_button) lateinit var stopRunningButton: Button

    private fun onEarlyToolTipClicked() {
        listener?.resetSettings()
    }

    /**
     * This runs from a click listener after the switch has already toggled, so isChecked is the
     * new state.
     */
    private fun onEarlyAssignmentsToggled() {
        listener?.setAllowEarlyAssignments(earlyAssignmentsSwitch.isChecked)
    }

    private fun onPauseTextClicked() {
        listener?.dismissSettings()
    }

    /**
     * This is driven by a checked-change listener, so it also fires on programmatic changes once
     * attached; the dialog itself is passed along to the listener.
     */
    private fun onPauseAssignmentsChecked(checked: Boolean) {
        listener?.setPauseAssignments(checked, this)
    }

    /**
     * The new night mode state is forwarded before the sheet closes.
     */
    private fun onNightModeToggled() {
        listener?.setNightMode(nightModeSwitch.isChecked)
        dismiss()
    }

    private fun onStopRunningClicked() {
        listener?.showSettings()
        dismiss()
    }

    /**
     * The listener is cleared here so the dialog no longer holds it after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

    /**
     * Copies the current window attributes so that only width and height change to MATCH_PARENT;
     * when window is null nothing happens.
     */
    private fun setFullScreenWindow() {
        window?.let {
            val params = WindowManager.LayoutParams().apply {
                copyFrom(it.attributes)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            it.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_shift_settings)
        // Binding must follow setContentView, because the bound ids are looked up in the layout
        // just inflated.
        ButterKnife.bind(this)
        setFullScreenWindow()
        stopRunningButton.visibility = if(showStopRunning) View.VISIBLE else View.GONE
        earlyAssignmentsSwitch.isChecked = earlyAssignmentsEnabled
        // The switch states are set before the listeners at the end are attached, so seeding
        // pauseAssignmentsSwitch does not call setPauseAssignments.
        pauseAssignmentsSwitch.isChecked = pauseEnabled
        nightModeSwitch.isChecked = nightModeEnabled
        earlyToolTipTextView.setOnClickListener { onEarlyToolTipClicked() }
        earlyAssignmentsSwitch.setOnClickListener { onEarlyAssignmentsToggled() }
        pauseAssignmentsTextView.setOnClickListener { onPauseTextClicked() }
        pauseAssignmentsSwitch.setOnCheckedChangeListener { _, isChecked -> onPauseAssignmentsChecked(isChecked) }
        nightModeSwitch.setOnClickListener { onNightModeToggled() }
        stopRunningButton.setOnClickListener { onStopRunningClicked() }
    }
}
