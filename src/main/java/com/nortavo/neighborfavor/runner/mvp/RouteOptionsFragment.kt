/*
 * Offers a full-route option and, when a pick-up address was given, a pick-up-only option.
 * onCreate reads both addresses from the arguments, onCreateView hides the pick-up row when there
 * is no pick-up address, and each click passes the addresses to MapsIntents to start a directions
 * activity.
 */
package com.nortavo.neighborfavor.runner.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.utils.MapsIntents

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RouteOptionsFragment : Hilt_RouteOptionsFragment() {

    private lateinit var dropOffAddress: String
    private var pickUpAddress: String? = null
    @BindView(R.id.maps_pick_up_directions_layout)
    lateinit var pickUpDirectionsLayout: ConstraintLayout

    override fun getLayoutId(): Int {
        return R.layout.route_options_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment created without arguments fails here, before any click can happen.
        val myArguments = arguments ?: throw IllegalStateException("arguments was null")

        pickUpAddress = myArguments.getString(PICK_UP_ADDRESS_KEY)
        // Drop-off is required and pick-up is optional. A null pick-up drives both the row
        // visibility and the choice of intent below.
        dropOffAddress = myArguments.getString(DROP_OFF_ADDRESS_KEY) ?: throw IllegalStateException("dropOffAddress was null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // This runs after super.onCreateView, so the layout must already be bound by then.
        pickUpDirectionsLayout.visibility =
            if (pickUpAddress == null) View.GONE else View.VISIBLE

        return view
    }

    @OnClick(R.id.maps_full_route_layout)
    @Suppress("unused")
    fun onFullRouteClicked() {
        // Without a pick-up, only the drop-off is sent. Otherwise both addresses are sent,
        // drop-off first.
        if (null == pickUpAddress) {
            startActivity(MapsIntents.createDirectionsIntentForAddresses(dropOffAddress))
        } else {
            startActivity(MapsIntents.createDirectionsIntentForAddresses(dropOffAddress, pickUpAddress))
        }

    }

    @OnClick(R.id.maps_pick_up_directions_layout)
    @Suppress("unused")
    fun onPickUpDirectionsClicked() {
        // The !! relies on this row being GONE whenever pickUpAddress is null, so the row cannot
        // be clicked in that case.
        startActivity(MapsIntents.createDirectionsIntentForAddresses(pickUpAddress!!))
    }


    companion object {
        const val TAG = "RouteOptionsFragment"
        private const val PICK_UP_ADDRESS_KEY = "pick_up_address_key"
        private const val DROP_OFF_ADDRESS_KEY = "drop_off_address_key"
    }

}
