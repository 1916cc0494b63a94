/*
 * Emits one empty contact-option list into the collector, so a flow built on it yields just that.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import kotlinx.coroutines.flow.FlowCollector

suspend fun ContactOptionsLambda(collector: FlowCollector<List<ContactOption>>){

    collector.emit(emptyList<ContactOption>())
}
