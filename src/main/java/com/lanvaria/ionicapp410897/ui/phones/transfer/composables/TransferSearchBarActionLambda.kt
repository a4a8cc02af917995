/*
 * Defines a no-op action callback that does nothing when invoked.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

val TransferSearchBarActionLambda: () -> Unit = {}
