/*
 * Adds the six shopping screens to the default navigation graph through the collector it is given.
 * Each destination pairs a fragment class with a destination type used as its typed route. Each
 * also gets a title label read from the Activity's resources.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import android.app.Activity
import androidx.navigation.fragment.fragment
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFragment
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFragment
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFragment
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFragment
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsFragment
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListFragment
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.graph
import com.nortavo.neighborfavor.runner.tools.navigation.destinations
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import navigation.DefaultNavigationTarget

/**
 * Registers the shopping fragment destinations with their typed routes.
 */
class ShopNavigation : NavGraphContributor {
    /**
     * with(collector) makes the collector the receiver, so graph can be called on it without
     * naming it.
     */
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        graph(DefaultNavigationTarget) {
            destinations {
                // An empty typeMap means no custom NavType is registered. The shopping list
                // route's arguments, as built in the router, are strings, a nullable string and a
                // boolean.
                fragment<ShoppingListFragment, ShoppingListDestination>(
                    typeMap = emptyMap()
                ) {
                    // activity is needed because inside this builder plain this is the
                    // destination builder. Labels are resolved once, at registration, with the
                    // Activity's current resources.
                    label = activity.resources.getString(ShopStrings.title_shopping_list)
                }
                // The item details screen is registered the same way, with no custom argument
                // types.
                fragment<ShoppingItemDetailsFragment, ShoppingItemDetailsDestination>(
                    typeMap = emptyMap()
                ) {
                    label = activity.resources.getString(ShopStrings.title_shop_item_details)
                }
                // The audit prep route carries the order id and customer fields, all strings or a
                // nullable string, so no type map is needed.
                fragment<ShoppingAuditPrepFragment, ShoppingAuditPrepDestination>(
                    typeMap = emptyMap()
                ) {
                    label = activity.resources.getString(ShopStrings.title_shop_audit_prep)
                }
                // The audit route has the same arguments as the audit prep route.
                fragment<ShoppingAuditFragment, ShoppingAuditDestination>(
                    typeMap = emptyMap()
                ) {
                    label = activity.resources.getString(ShopStrings.title_shop_audit)
                }
                // The success and restricted items screens complete the audit flow and are
                // registered with empty type maps as well.
                fragment<ShoppingAuditSuccessFragment, ShoppingAuditSuccessDestination>(
                    typeMap = emptyMap()
                ) {
                    label = activity.resources.getString(ShopStrings.title_shop_audit_success)
                }
                fragment<ShoppingAuditRestrictedItemsFragment, ShoppingAuditRestrictedItemsDestination>(
                    typeMap = emptyMap()
                ) {
                    label = activity.resources.getString(ShopStrings.title_shop_audit_restricted_items)
                }
            }
        }
    }
}
