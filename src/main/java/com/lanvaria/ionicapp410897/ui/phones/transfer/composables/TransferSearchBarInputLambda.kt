/*
 * Defines a String callback that ignores its argument and does nothing.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

val TransferSearchBarInputLambda: (String) -> Unit = { _ -> }
