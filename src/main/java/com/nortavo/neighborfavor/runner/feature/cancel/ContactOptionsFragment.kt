/*
 * Bottom sheet that shows up to two contact options from its arguments and reports the tapped one
 * to its parent fragment. newInstance serializes the list into the arguments, onCreate reads it
 * back, and onViewCreated binds it to two rows. A tap calls the parent's ContactOptionListener and
 * then dismisses the sheet. onAttach requires the parent fragment to implement that interface.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Context
import android.os.Bundle
import android.view.View

import butterknife.BindView

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

@AndroidEntryPoint
class ContactOptionsFragment : Hilt_ContactOptionsFragment() {

    private lateinit var fragmentListener: ContactOptionListener

    private lateinit var contactOptions: List<ContactOption>

    @BindView(R.id.first_row) lateinit var firstRow: BottomSheetIconLabelRow
    @BindView(R.id.second_row) lateinit var secondRow: BottomSheetIconLabelRow

    interface ContactOptionListener {
        fun onContactOptionSelected(contactOption: ContactOption)
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_contact_options
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener must be the parent fragment, not the activity. Any other parent makes
        // attach fail with a ClassCastException.
        fragmentListener = (parentFragment as? ContactOptionListener)
                ?: throw ClassCastException("Parent Fragment must implement ContactOptionsFragmentListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            // Reads back the list newInstance stored under the same key.
            contactOptions = arguments.getSerializable(KEY_CONTACT_OPTIONS) as List<ContactOption>
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first row is bound only when there is at least one option, and the second only when
        // there are two or more. A three-item list shows items 0 and 1, and item 2 is never shown.
        if (contactOptions.isNotEmpty()) {
            firstRow.bindContact(contactOptions[0])
            firstRow.setOnClickListener {
                fragmentListener.onContactOptionSelected(contactOptions[0])
                // The listener is notified before dismissing, so the parent gets the choice while
                // the sheet is still attached.
                dismiss()
            }
        }

        if (contactOptions.size > 1) {
            secondRow.bindContact(contactOptions[1])
            secondRow.setOnClickListener {
                fragmentListener.onContactOptionSelected(contactOptions[1])
                dismiss()
            }
        }
    }

    companion object {
        private const val KEY_CONTACT_OPTIONS = "key_contact_options"
        const val LISTENER_CLASS_NAME = "ContactOptionsFragmentListener"

        fun newInstance(contactOptions: List<ContactOption>?): ContactOptionsFragment {
            val fragment = ContactOptionsFragment()
            val args = Bundle()
            // Storing the list in the arguments lets onCreate read it again after the fragment is
            // recreated.
            args.putSerializable(KEY_CONTACT_OPTIONS, contactOptions as Serializable)
            fragment.arguments = args
            return fragment
        }
    }
}
