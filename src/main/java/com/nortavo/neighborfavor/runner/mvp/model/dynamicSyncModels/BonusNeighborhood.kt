/*
 * Holds one neighborhood bonus campaign that Gson fills from JSON, mapping snake_case keys through
 * @SerializedName. Every setter is private, so values arrive only through deserialization.
 * Equality, hashing and the text form all cover the same eleven fields, including the private ones
 * with no getter, so two instances are equal only when every field matches.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.google.gson.annotations.SerializedName

class BonusNeighborhood {

    var amount: Int = 0
        private set

    @SerializedName("budget_type")
    private lateinit var budgetType: String

    @SerializedName("campaign_id")
    private var campaignId: Int = 0

    private lateinit var description: String

    @SerializedName("end_at")
    lateinit var end: String
        private set

    private var id: Int = 0

    @SerializedName("neighborhood_id")
    var neighborhoodId: Int = 0
        private set

    @SerializedName("neighborhood_name")
    lateinit var neighborhoodName: String
        private set

    @SerializedName("start_at")
    lateinit var start: String
        private set

    private lateinit var title: String

    /**
     * The only field here that can be null; hashCode folds a null value to 0.
     */
    var details: String? = null
        private set

    /**
     * This reads every lateinit field, so each one must already be set, which Gson does from the
     * JSON. Reading a lateinit field that was never set throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusNeighborhood) return false

        if (this.amount != other.amount ||
            this.budgetType != other.budgetType ||
            this.campaignId != other.campaignId ||
            this.description != other.description ||
            this.end != other.end ||
            this.id != other.id ||
            this.neighborhoodId != other.neighborhoodId ||
            this.neighborhoodName != other.neighborhoodName ||
            this.start != other.start ||
            this.title != other.title ||
            this.details != other.details
        ) {

            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + budgetType.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + neighborhoodId.hashCode()
        result = 31 * result + neighborhoodName.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BonusNeighborhood(amount=$amount, budgetType=$budgetType, campaignId=$campaignId, description=$description, end=$end, id=$id, neighborhoodId=$neighborhoodId, neighborhoodName=$neighborhoodName, start=$start, title=$title, details=$details)"
    }
}
