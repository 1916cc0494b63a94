package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import app.shop2.QRCode
import app.shop2.ShopOrderRepository

/**
 * The QR code the runner shows at the register to pay for an order; null when the order has none.
 */
class PaymentUseCase(
    private val shoppingRepository: ShopOrderRepository,
) {
    suspend operator fun invoke(orderId: String): QRCode? = shoppingRepository.getQrCode(orderId)
}
