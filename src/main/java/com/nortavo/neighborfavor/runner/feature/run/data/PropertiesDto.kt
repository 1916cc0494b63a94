/*
 * Holds a record's id, market, name, vehicles, military flag and center coordinate. Because there
 * are no Json annotations, the JSON keys equal the property names as written, such as market_id.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PropertiesDto (
    var id : Int,
    var market_id : String,
    var name : String,
    var vehicles : List<String>,
    val is_military : Boolean,
    val center_coordinate : Coordinates
)
