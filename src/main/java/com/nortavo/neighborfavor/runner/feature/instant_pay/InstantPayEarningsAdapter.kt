/*
 * Shows an instant-pay earnings breakdown in a RecyclerView backed by one flat list of mixed
 * objects. updateItems rebuilds that list with divider markers around the sections,
 * getItemViewType maps each entry's class to a view type, and onCreateViewHolder and
 * onBindViewHolder turn those types into inflated, bound rows.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.inflateLayout
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Earnings
import com.nortavo.neighborfavor.runner.network.gsonModel.response.EarningsType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountResponse

class InstantPayEarningsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds Earnings, DepositAccountResponse and DIVIDER enum values side by side; each element's
     * class, not its index, decides its row type.
     */
    private val lineItems = mutableListOf<Any>()

    /**
     * These ints are the view types passed from getItemViewType to onCreateViewHolder, so each
     * must stay distinct.
     */
    enum class InstantPayViewTypes(val value: Int) {
        DIVIDER(0), LINE_ITEM(1), TOTAL(2), DEPOSIT_ACCOUNT(3)
    }

    /**
     * Replaces every row at once. With three earnings and an account, the list is divider, three
     * earnings, divider, total, account, divider: eight rows, or seven without an account.
     */
    fun updateItems(earningsList: ArrayList<Earnings>, total: Earnings, depositAccount: DepositAccountResponse?) {
        lineItems.clear()
        // DIVIDER entries act as separator markers between sections
        lineItems.add(InstantPayViewTypes.DIVIDER)
        lineItems.addAll(earningsList)
        lineItems.add(InstantPayViewTypes.DIVIDER)
        lineItems.add(total)
        if (depositAccount != null) {
            lineItems.add(depositAccount)
        }
        lineItems.add(InstantPayViewTypes.DIVIDER)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = lineItems.size

    /**
     * An Earnings entry becomes a TOTAL row only when its own earnings type is TOTAL, wherever it
     * sits; anything else, such as the DIVIDER markers, falls through to a divider row.
     */
    override fun getItemViewType(position: Int): Int = when {
        lineItems[position] is Earnings -> {
            when ((lineItems[position] as Earnings).getEarningsType()) {
                is EarningsType.TOTAL -> InstantPayViewTypes.TOTAL.value
                else -> InstantPayViewTypes.LINE_ITEM.value
            }
        }

        lineItems[position] is DepositAccountResponse -> {
            InstantPayViewTypes.DEPOSIT_ACCOUNT.value
        }

        else -> {
            InstantPayViewTypes.DIVIDER.value
        }
    }

    /**
     * Divider holders get no data, and binding is skipped whenever the holder and item types
     * disagree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InstantPayEarningsViewHolder) {
            lineItems[position].let {
                if (it is Earnings) {
                    holder.bindEarnings(it)
                }
            }
        } else if (holder is InstantPayDepositAccountViewHolder) {
            lineItems[position].let {
                if (it is DepositAccountResponse) {
                    holder.bindDepositAccount(it)
                }
            }
        }
    }

    /**
     * Line items and the total share one holder class and differ only by layout; unknown type
     * values get a divider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == InstantPayViewTypes.LINE_ITEM.value -> {
                InstantPayEarningsViewHolder(parent.inflateLayout(R.layout.view_holder_instant_pay_line_item))
            }

            viewType == InstantPayViewTypes.TOTAL.value -> {
                InstantPayEarningsViewHolder(parent.inflateLayout(R.layout.view_holder_instant_pay_total))
            }

            viewType == InstantPayViewTypes.DEPOSIT_ACCOUNT.value -> {
                InstantPayDepositAccountViewHolder(parent.inflateLayout(R.layout.view_holder_instant_pay_deposit_account))
            }

            else -> {
                InstantPayViewHolder(parent.inflateLayout(R.layout.view_holder_instant_pay_divider))
            }
        }
    }
}
