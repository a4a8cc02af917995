/*
 * Names five kinds of payment failure as enum constants.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

enum class PaymentError {
    CardDeclined,
    ReaderError,
    CardReadersNotActivated,
    ManualEntryError,
    TerminalError,
}
