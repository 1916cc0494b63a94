package com.nortavo.neighborfavor.runner.features.shop.ui.impl

/**
 * The shop module's dimension resources, as other shop files name them (`ShopDimens`).
 */
typealias ShopDimens = R.dimen
