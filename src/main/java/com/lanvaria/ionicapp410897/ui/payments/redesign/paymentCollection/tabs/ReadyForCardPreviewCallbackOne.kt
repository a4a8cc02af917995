/*
 * Supplies an empty callback, passed as onAllowAccess in the ReadyForCard-state preview, so
 * tapping it does nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

internal val ReadyForCardPreviewCallbackOne: () -> Unit = { }
