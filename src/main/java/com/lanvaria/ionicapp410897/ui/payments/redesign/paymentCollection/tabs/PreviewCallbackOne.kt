/*
 * Supplies an empty callback, passed as onAllowAccess in the default TapToPayScreen preview, so
 * tapping it does nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

internal val PreviewCallbackOne: () -> Unit = { }
