/*
 * Names the two validation failures for an item description: missing or too long.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

enum class PaymentItemLabelError {
    DESCRIPTION_REQUIRED, DESCRIPTION_TOO_LONG
}
