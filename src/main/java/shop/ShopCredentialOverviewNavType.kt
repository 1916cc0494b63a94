package shop

import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphIdentifier

/**
 * The shop-credential sub-graph; other contributors (insulation) add screens to it by this id.
 */
object ShopCredentialOverviewNavType : NavGraphIdentifier
