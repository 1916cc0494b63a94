package com.nortavo.neighborfavor.runner.mvp.view

import android.view.View
import backend.Favor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity
import com.nortavo.neighborfavor.runner.feature.favor.offerShown
import com.nortavo.neighborfavor.runner.feature.favor.pushOffer
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.home

/**
 * The runner accepts the offered favor, an alcohol order of an adult customer (delivered [contactless] or in
 * person) that the server lists with its post-scan warning; with the order at the door, the swipe to hand it over
 * opens the customer's ID check, as the favor screen starts it. Returns the favor and the ID check screen.
 */
internal fun AppDriver.idCheckAtDoor(contactless: Boolean): Pair<Favor, IdVerifyActivity> {
    val home = home()
    val offer = pushOffer()
    val favor = synchronized(state) {
        state.favors.getValue(offer.favorId).also {
            it.seed.addProperty("is_alcohol", true)
            it.seed.add("favor_type_details", JsonObject().apply {
                addProperty("favor_subtype", "pickup_and_deliver"); addProperty("is_contactless_delivery", contactless)
            })
            it.seed.add("warnings", JsonParser.parseString(
                """[{"id":"favor-runner-alcohol-id-check-postscan","blocking":false,""" +
                    """"announcement":{"title":"ID checked","description":"Hand the order to the customer"}}]"""))
        }
    }
    offerShown(home).requireView().findViewById<View>(R.id.accept_button)!!.performClick()
    run(10_000) { synchronized(state) { favor.runnerId != null } }
    synchronized(state) { favor.stage = 2.5f } // driven over: at the customer's door
    val screen = open(nextIntent()) as DranoTroActivity
    run(8_000) { screen.advanceButton.isEnabled }
    screen.advanceButton.listener!!.onConfirmed() // the swipe's end, as SwipeToConfirmView reports it
    return favor to open(nextIntent()) as IdVerifyActivity
}
