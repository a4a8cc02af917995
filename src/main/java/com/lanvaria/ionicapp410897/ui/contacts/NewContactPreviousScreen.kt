/*
 * Screens the new-contact flow can record as where it was opened from.
 */
package com.lanvaria.ionicapp410897.ui.contacts

enum class NewContactPreviousScreen {
    Payments,
    Conversation,
    Dialer
}
