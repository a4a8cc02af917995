/*
 * Supplies an empty callback that returns immediately and has no side effects when invoked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

internal val DefaultPreviewCallbackTwo: () -> Unit = { }
