/*
 * Reader connection states; every state except DISCONNECTED puts a reader in my readers.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

enum class StripeReaderStatus {
    DISCONNECTED, CONNECTING, CONNECTED, ERROR_CONNECTING
}
