/*
 * Lists the payment collection screens, with a helper that gives a screen's position in a caller's
 * list.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

enum class PaymentCollectionScreens {
    SEND_REQUEST,
    TAP_TO_PAY,
    CHARGE_CARD,
    CARD_ON_FILE,
    MANUAL_ENTRY;

    companion object {
        /**
         * Returns null instead of -1 when the screen is null or absent; a duplicate gives its
         * first index, e.g. TAP_TO_PAY in [SEND_REQUEST, TAP_TO_PAY] gives 1.
         */
        fun get(screen: PaymentCollectionScreens?, screens: List<PaymentCollectionScreens>): Int? {
            val integer = screens.indexOf(screen)
            return if (integer == -1) null else integer
        }
    }
}
