/*
 * Account states kept in KeypadState.paymentAccountStatus, which is null until one is set.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

enum class PaymentAccountStatus {
  Enabled,
  AccessNeeded,
  ComputerRequired,
  GetStartedWithLimitedAccount,
  Activating,
  ErrorActivating
}
