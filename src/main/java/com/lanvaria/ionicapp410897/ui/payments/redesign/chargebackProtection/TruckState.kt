/*
 * Lists two truck states, Large and Small, as an enum.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

enum class TruckState {
    Large,
    Small
}
