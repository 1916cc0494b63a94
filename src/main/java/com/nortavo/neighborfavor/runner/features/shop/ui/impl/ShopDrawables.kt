package com.nortavo.neighborfavor.runner.features.shop.ui.impl

/**
 * The shop module's drawable resources, as other shop files import them (`R.drawable as ShopDrawables`).
 */
typealias ShopDrawables = R.drawable
