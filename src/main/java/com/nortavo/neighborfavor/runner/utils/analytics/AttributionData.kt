/*
 * Holds four nullable attribution fields: network, campaign, ad group, creative.
 */
package com.nortavo.neighborfavor.runner.utils.analytics

data class AttributionData(val attributionNetwork: String?, val attributionCampaign: String?, val attributionAdGroup: String?, val attributionCreative: String?)
