/*
 * Names the three card choices held as typeOfCardsChecked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

enum class TypeOfCardsChecked {
    CREDIT_DEBIT_AND_DIGITAL, DEBIT_ONLY, NO_CARDS
}
