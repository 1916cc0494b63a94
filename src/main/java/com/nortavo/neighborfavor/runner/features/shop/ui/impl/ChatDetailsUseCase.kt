package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import app.chat.ChatDetails
import app.text.literal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Chat header details (name, initials, picture) of the customer a shop route belongs to. */
class ChatDetailsUseCase @Inject constructor() {

    operator fun invoke(args: ShopRouteArgs, isExpress: Boolean = false): Flow<ChatDetails> =
        flowOf(
            ChatDetails(
                messageHint = literal(args.displayName),
                customerInitials = listOfNotNull(
                    args.customerFirstName.firstOrNull(),
                    args.customerLastName.firstOrNull()
                ).joinToString(""),
                customerImageUrl = args.customerImageUrl,
                isCallAllowed = !isExpress,
            )
        )

    fun observeChatDetails(args: ShopRouteArgs): Flow<ChatDetails> = invoke(args)
}
