/*
 * Names drawable resource ids: four literal integers and one from the generated R class.
 */
package app.resources3

import com.nortavo.neighborfavor.runner.R

object IconResources {
    val ArrowRight = 2131231183
    val Check = 2131231066
    val Information = 2131231141
    val Money = 2131231172
    val car = R.drawable.ic_car
}
