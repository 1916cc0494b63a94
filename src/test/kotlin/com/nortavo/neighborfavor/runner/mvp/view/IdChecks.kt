package com.nortavo.neighborfavor.runner.mvp.view

import android.content.Intent
import backend.Favor
import backend.Shift
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.home
import java.time.Instant

/**
 * The runner holds favor 7001 at the customer's door, an alcohol order of an adult customer, delivered
 * [contactless] or in person, that the server lists with its post-scan warning. On the favor's screen, the swipe
 * to hand the order over opens the customer's ID check, as the favor screen starts it. Returns the favor and the
 * ID check screen.
 */
internal fun AppDriver.idCheckAtDoor(contactless: Boolean): Pair<Favor, IdVerifyActivity> {
    val favor = synchronized(state) {
        state.runners.getValue("501").shift = Shift("sh-id", 11, "car", Instant.now(), 2f)
        state.favors.getValue("7001").apply {
            runnerId = "501"; acceptedAt = Instant.now(); stage = 2.5f
            seed.addProperty("is_alcohol", true)
            seed.add("favor_type_details", JsonObject().apply {
                addProperty("favor_subtype", "pickup_and_deliver"); addProperty("is_contactless_delivery", contactless)
            })
            seed.add("warnings", JsonParser.parseString(
                """[{"id":"favor-runner-alcohol-id-check-postscan","blocking":false,""" +
                    """"announcement":{"title":"ID checked","description":"Hand the order to the customer"}}]"""))
        }
    }
    home()
    val screen = open(Intent(app, DranoTroActivity::class.java).putExtra(DranoTroActivity.KEY_FAVOR_ID, favor.id)) as DranoTroActivity
    run(8_000) { screen.advanceButton.isEnabled }
    screen.advanceButton.listener!!.onConfirmed() // the swipe's end, as SwipeToConfirmView reports it
    return favor to open(nextIntent()) as IdVerifyActivity
}
