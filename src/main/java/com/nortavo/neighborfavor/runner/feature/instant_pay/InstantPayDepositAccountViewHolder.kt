/*
 * Shows one deposit account as a list row. The title comes from the account name and its formatted
 * last four digits, placed into a format string resource. The description comes from the string
 * resource of the account's status.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountResponse

class InstantPayDepositAccountViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    @BindView(R.id.description)
    lateinit var description: TextView
    @BindView(R.id.title)
    lateinit var title: TextView

    init {
        // This must run before bindDepositAccount, because the lateinit title and description
        // fields are only set here.
        ButterKnife.bind(this, root)
    }

    fun bindDepositAccount(depositAccount: DepositAccountResponse) {
        title.text = itemView.context.getString(
            R.string.deposit_type_with_last_four_format_string,
            depositAccount.accountName,
            depositAccount.formattedLastFour
        )
        // When status is null, the description text is set to null, which clears any text left
        // over from a recycled row.
        description.text = depositAccount.status?.let { itemView.context.getString(it.strRes) }
    }
}
