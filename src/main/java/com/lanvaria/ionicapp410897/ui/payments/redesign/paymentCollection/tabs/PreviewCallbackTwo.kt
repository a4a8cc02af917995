/*
 * Supplies an empty callback, passed as onRetry in the default TapToPayScreen preview, so tapping
 * it does nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

internal val PreviewCallbackTwo: () -> Unit = { }
