/*
 * Supplies an empty callback, passed as onRetry in the Connecting-state preview, so tapping it has
 * no effect.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

internal val ConnectingPreviewCallbackTwo: () -> Unit = { }
