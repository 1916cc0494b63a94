/*
 * Exposes the shopping event dispatcher as a contact action source, returning the same instance.
 */
package shop.wiring

import app.contact.ContactActionSource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher

class ShopListBinding {

    fun provideListPresenter(impl: ShoppingEventDispatcher): ContactActionSource {
        return impl
    }
}
