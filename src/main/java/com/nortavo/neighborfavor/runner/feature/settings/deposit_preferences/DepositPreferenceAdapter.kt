/*
 * Shows a deposit-preferences screen as one flat list of header rows, account rows and add-account
 * rows, and draws dividers between them. The adapter picks a view type from each element's class,
 * builds the matching sealed holder, and binds it by casting the element. Holders report taps only
 * as their `bindingAdapterPosition`. The adapter's private handlers look that position up again
 * and pass the model to `Listener`. The list is replaced as a whole through `submitAccountList`.
 */
package com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.databinding.DepositAccountAddBinding
import app.databinding.DepositAccountItemBinding
import app.databinding.DepositAccountTypeBinding

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.SpacingItemDecoration
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountContentResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceElement
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.Status
import com.nortavo.neighborfavor.runner.views.SwipeToRevealListener
import com.squareup.picasso.Picasso

/**
 * Holds no selection or editing state. Every user action is passed upward as a model object
 * through `Listener`.
 */
class DepositPreferenceAdapter(
    private val listener: Listener
) :
    RecyclerView.Adapter<DepositPreferenceAdapter.DepositPreferenceViewHolder>() {

    /**
     * Tooltip taps and header help taps both arrive through `onWarningsClicked`, so the receiver
     * cannot tell which one was tapped.
     */
    interface Listener {
        fun onAccountViewed(depositAccount: DepositAccountResponse)
        fun onAccountDeleted(depositAccount: DepositAccountResponse)
        fun onDepositTypeSelected(depositPreferenceType: DepositPreferenceType)
        fun onWarningsClicked(warnings: Warning)
    }

    /**
     * Mixed element list. Each index maps to exactly one holder type, as chosen by
     * `getItemViewType`.
     */
    private var accountList: ArrayList<DepositPreferenceElement> = ArrayList()

    /**
     * Keeps the caller's list reference and rebinds every row with no diffing. Changing that list
     * later without calling this again leaves the adapter out of step.
     */
    private fun updateAccountList(value: ArrayList<DepositPreferenceElement>) {
        this.accountList = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return accountList.size
    }

    /**
     * Must stay in step with `onCreateViewHolder` and `onBindViewHolder`, because both rely on
     * this class-to-type mapping when they cast the element.
     */
    override fun getItemViewType(position: Int): Int {
        val depositPreferenceElement = accountList[position]
        return when (depositPreferenceElement) {
            is DepositPreferenceResponse -> HEADER
            is DepositAccountContentResponse -> INFO
            is AddDepositAccount -> ADD
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The cast in each branch is valid only because the holder was created for this position's
     * view type. The `when` is exhaustive because the holder class is sealed.
     */
    override fun onBindViewHolder(holder: DepositPreferenceViewHolder, position: Int) {
        when (holder) {
            is DepositPreferenceViewHolder.HelpViewHolder -> {
                holder.bindDepositPreference(
                    accountList[position] as DepositPreferenceResponse
                )
            }
            is DepositPreferenceViewHolder.DepositAccountViewHolder -> {
                holder.bindDepositAccount(
                    accountList[position] as DepositAccountContentResponse
                )
            }
            is DepositPreferenceViewHolder.AddViewHolder -> {
                holder.bindAddAccount(
                    accountList[position] as AddDepositAccount
                )
            }
        }
    }

    /**
     * Any view type other than `HEADER` or `INFO` produces the add row. Each holder gets bound
     * references to the adapter's private handlers, not the listener itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositPreferenceViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> {
                val binding = DepositAccountTypeBinding.inflate(inflator, parent, false)
                DepositPreferenceViewHolder.HelpViewHolder(binding, ::onHelpSelected)
            }
            INFO -> {
                val binding = DepositAccountItemBinding.inflate(inflator, parent, false)
                DepositPreferenceViewHolder.DepositAccountViewHolder(
                    binding,
                    onSelectedListener = ::onViewSelected,
                    onDeleteListener = ::onDeleteSelected,
                    onToolTipClickedListener = ::onToolTipSelected
                )
            }
            else -> {
                val binding = DepositAccountAddBinding.inflate(inflator, parent, false)
                DepositPreferenceViewHolder.AddViewHolder(binding, ::onAddSelected)
            }
        }
    }

    //All Handler
    private fun onHelpSelected(position: Int) {
        // `getOrNull` returns null when the position is `NO_POSITION` (-1), as it is for a holder
        // tapped while unbound or during a pending update. The safe cast drops the tap if the
        // element at that index is no longer a header.
        val depositPreference = accountList.getOrNull(position) as? DepositPreferenceResponse
        depositPreference?.warnings?.let { listener.onWarningsClicked(it) }
    }

    /**
     * An account's tooltip goes to the same warnings callback as the header's help. Nothing is
     * sent when the account has no tooltip.
     */
    private fun onToolTipSelected(position: Int) {
        val depositPreference = accountList.getOrNull(position) as? DepositAccountContentResponse
        depositPreference?.tooltip?.let { listener.onWarningsClicked(it) }
    }

    /**
     * Nothing is reported for an account row whose `account` is null.
     */
    private fun onViewSelected(position: Int) {
        val depositAccount = accountList.getOrNull(position) as? DepositAccountContentResponse
        depositAccount?.account?.let { listener.onAccountViewed(it) }
    }

    /**
     * Passes the preference type carried by the add row, not an account. Nothing is reported when
     * that type is null.
     */
    private fun onAddSelected(position: Int) {
        val element = accountList.getOrNull(position) as? AddDepositAccount
        element?.depositPreferenceType?.let { listener.onDepositTypeSelected(it) }
    }

    /**
     * Reached only from the swipe reveal button. Swiping is enabled only for instant-pay accounts
     * in `bindDepositAccount`.
     */
    private fun onDeleteSelected(position: Int) {
        val depositAccount = accountList.getOrNull(position) as? DepositAccountContentResponse
        depositAccount?.account?.let { listener.onAccountDeleted(it) }
    }

    /**
     * Each subclass wires its click listeners once in `init`, not in bind. That is why clicks read
     * the current `bindingAdapterPosition` instead of holding on to a model.
     */
    sealed class DepositPreferenceViewHolder(viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        class AddViewHolder(
            private val binding: DepositAccountAddBinding,
            private val onAddAccountClickedListener: (Int) -> Unit
        ) : DepositPreferenceViewHolder(binding) {

            init {
                // The whole row is the tap target for adding an account.
                binding.root.setOnClickListener(::handleAddClick)
            }

            private fun handleAddClick(@Suppress("UNUSED_PARAMETER") view: View) {
                onAddAccountClickedListener(bindingAdapterPosition)
            }

            fun bindAddAccount(depositAccount: AddDepositAccount) {
                with(binding) {
                    // `message` and `addImage` are resource ids that are resolved here, not
                    // literal text or drawables.
                    addDescription.text = itemView.context.getString(depositAccount.message)
                    addImage.setImageResource(depositAccount.addImage)
                }
            }
        }

        class HelpViewHolder(
            private val binding: DepositAccountTypeBinding,
            private val onHelpClickedListener: (Int) -> Unit,
        ) : DepositPreferenceViewHolder(binding) {

            init {
                // Only the help icon is clickable. The rest of the header row does not respond to
                // taps.
                binding.depositAccountTypeHelp.setOnClickListener(::handleHelpClick)
            }

            private fun handleHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
                onHelpClickedListener(bindingAdapterPosition)
            }

            fun bindDepositPreference(depositPreference: DepositPreferenceResponse) {
                binding.depositAccountType.text = depositPreference.title
            }
        }

        /**
         * `binding` is public so the divider decoration can read the image's position.
         */
        class DepositAccountViewHolder(
            val binding: DepositAccountItemBinding,
            private val onSelectedListener: (Int) -> Unit,
            private val onDeleteListener: (Int) -> Unit,
            private val onToolTipClickedListener: (Int) -> Unit
        ) : DepositPreferenceViewHolder(binding), SwipeToRevealListener {

            init {
                binding.tooltip.setOnClickListener(::handleToolTipClick)

                // This holder is the root's SwipeToRevealListener: the reveal button deletes the account
                // and a tap on the content opens it.
                binding.root.swipeToRevealLayoutListener = this
            }

            private fun handleToolTipClick(@Suppress("UNUSED_PARAMETER") view: View) {
                onToolTipClickedListener(bindingAdapterPosition)
            }

            override fun onRevealButtonClicked() {
                onDeleteListener(bindingAdapterPosition)
            }

            override fun onContentClicked() {
                onSelectedListener(bindingAdapterPosition)
            }

            /**
             * Declared after the `init` block, so it is set up after the listeners are wired. It
             * is only used while binding.
             */
            private val picasso: Picasso = Picasso.get()

            /**
             * The `when` on the enum has no `else`, so adding an account type requires a new
             * branch here. The result is both the placeholder and the fallback icon.
             */
            private fun getAccountIconRes(type: DepositAccountType): Int {
                return when (type) {
                    DepositAccountType.BANK -> R.drawable.ic_bank
                    DepositAccountType.INSTANT_PAY -> R.drawable.ic_default_debit
                }
            }

            @SuppressLint("SetTextI18n")
            private fun bindAccountNumber(depositAccount: DepositAccountResponse) {
                // Every path sets both text and text appearance, because a recycled holder would
                // otherwise keep the red style from a previously held account. Only `HELD` gets
                // the status prefix and the negative style. Any other status, or a null status,
                // shows just the formatted last four digits in the supporting style. For example,
                // a held account binds as "<held label> <last four>".
                depositAccount.status?.also { status ->
                    val statusAppend = when (status) {
                        Status.HELD -> itemView.context.getString(status.strRes)
                        else -> null
                    }
                    if (statusAppend != null) {
                        binding.depositAccountNumber.text =
                            statusAppend + " " + depositAccount.formattedLastFour
                        TextViewCompat.setTextAppearance(
                            binding.depositAccountNumber,
                            R.style.tertiaryNegativeTextStyle
                        )
                    } else {
                        binding.depositAccountNumber.text = depositAccount.formattedLastFour
                        TextViewCompat.setTextAppearance(
                            binding.depositAccountNumber,
                            R.style.supportingTextStyle
                        )
                    }
                } ?: run {
                    binding.depositAccountNumber.text = depositAccount.formattedLastFour
                    TextViewCompat.setTextAppearance(
                        binding.depositAccountNumber,
                        R.style.supportingTextStyle
                    )
                }
            }

            private fun bindAccountImage(depositAccountContent: DepositAccountContentResponse) {
                with(picasso) {
                    // Cancels any load still pending from this holder's previous account, so a
                    // late image cannot land in the recycled row.
                    cancelRequest(binding.depositAccountImage)
                    // A remote icon is loaded with the type's local icon as its placeholder.
                    // Without an `iconUrl` the local icon is set directly. With no account or no
                    // type, nothing is set here.
                    depositAccountContent.account?.let { depositAccount ->
                        depositAccount.type?.let { depositAccountType ->
                            depositAccount.iconUrl?.let { iconUrl ->
                                load(iconUrl).placeholder(getAccountIconRes(depositAccountType))
                                    .into(binding.depositAccountImage)
                            } ?: binding.depositAccountImage.setImageResource(
                                getAccountIconRes(depositAccountType)
                            )
                        }
                    }
                }
            }

            fun bindDepositAccount(depositAccountContent: DepositAccountContentResponse) {
                with(binding) {
                    // Only instant-pay rows can be swiped open to reveal delete. Bank rows stay
                    // fixed.
                    depositAccountInfo.setSwipeAble(
                        depositAccountContent.account?.type == DepositAccountType.INSTANT_PAY
                    )
                    tooltip.isVisible = depositAccountContent.tooltip != null
                    bindAccountImage(depositAccountContent)
                    depositAccountContent.account?.let { depositAccount ->
                        depositAccountName.text = depositAccount.accountName
                        bindAccountNumber(depositAccount)
                    } ?: run {
                        depositAccountName.text = null
                        depositAccountNumber.text = null
                        depositAccountImage.setImageDrawable(null)
                    }
                }
            }
        }
    }

    /**
     * The only public way to change the rows. It replaces the whole list.
     */
    fun submitAccountList(list: ArrayList<DepositPreferenceElement>) {
        updateAccountList(list)
    }

    companion object {
        /**
         * View-type ids. None of them is 0, the value the superclass returns for unrecognised
         * elements.
         */
        private const val HEADER = 1
        private const val INFO = 2
        private const val ADD = 3
    }

    /**
     * Adds spacing only around header rows. It draws dividers over the list after the items are
     * drawn.
     */
    class DepositDividerItemDecoration(
        spaceSize: Int, private val divider: Drawable
    ) :
        SpacingItemDecoration(spaceSize) {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only header rows get spacing from the parent's logic. This method sets no offsets
            // for any other row.
            val viewHolder = parent.getChildViewHolder(view)
            (viewHolder as? DepositPreferenceViewHolder.HelpViewHolder)?.let {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }

        /**
         * Works on attached children only, so `i + 1` refers to the next visible child and
         * `getChildAt` returns null past the last one. For header, account A, account B, add: A's
         * and B's bottom dividers start at the image's left edge, because the next row exists and
         * is not a header. The add row and the header get full-width dividers, and the header also
         * gets one along its top.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left: Int = parent.paddingLeft
            val right: Int = parent.width - parent.paddingRight
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val childHolder = parent.getChildViewHolder(child)
                val params = child.layoutParams as RecyclerView.LayoutParams
                //Now the NextViewHolder
                var next: RecyclerView.ViewHolder? = null
                val nextChild: View? = parent.getChildAt(i + 1)
                if (nextChild != null) {
                    // `next` is treated as absent when the following row is a header, so the
                    // divider above a header spans the full width.
                    next = parent.getChildViewHolder(nextChild)
                        ?.takeIf { it !is DepositPreferenceViewHolder.HelpViewHolder }
                }

                // The divider is drawn inside the bottom edge of the row plus its margin, not in
                // the space below it.
                val dividerBottom: Int = child.bottom + params.bottomMargin
                val dividerTop: Int = dividerBottom - divider.intrinsicHeight

                val dividerLeft: Int =
                    if (childHolder is DepositPreferenceViewHolder.DepositAccountViewHolder && next != null) {
                        // `left` of the image is relative to its own parent, so the parent's left
                        // padding is added to place it in list coordinates.
                        childHolder.binding.depositAccountImage.left + left
                    } else {
                        left
                    }
                divider.setBounds(dividerLeft, dividerTop, right, dividerBottom)
                divider.draw(c)

                // Headers also get a divider along their top edge, so each section header is
                // framed above and below.
                if (childHolder is DepositPreferenceViewHolder.HelpViewHolder) {
                    val topDividerTop: Int = child.top - params.topMargin
                    val topDividerBottom: Int = divider.intrinsicHeight + topDividerTop
                    divider.setBounds(left, topDividerTop, right, topDividerBottom)
                    divider.draw(c)
                }
            }
        }
    }

}
