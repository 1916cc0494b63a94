package com.nortavo.neighborfavor.runner.features.shop.ui.impl

/**
 * The shop module's string resources, as other shop files import them (`R.string as ShopStrings`).
 */
typealias ShopStrings = R.string
