package app.contact

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import zh.i_2

interface OrderStatusSource {
    /**
     * The Favor type argument is nullable, so emitted values may be null.
     */
    fun observeOrder(orderId: String): i_2<Favor?>
}
