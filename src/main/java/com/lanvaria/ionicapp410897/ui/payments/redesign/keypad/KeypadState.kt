/*
 * Holds the keypad screen's immutable UI state, which KeypadStateFactory replaces whole through
 * copy. The defaults describe a loading screen with amount "0", no account status yet and a
 * successful item-save status.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo

data class KeypadState(
  val isLoading: Boolean = true,
  val amount: String = "0",
  val description: String? = null,
  val paymentItemId: String? = null,
  val hasError: Boolean = false,
  val fraudProtectionEnabled: Boolean = false,
  val canManagePaymentsSettings: Boolean = false,
  val isManageSettingInitialized: Boolean = false,
  val showTapToPayBanner: Boolean = false,
  val paymentAccountStatus: PaymentAccountStatus? = null,
  val paymentItemStatus: PaymentRepo.SavePaymentItemStatus = PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM
)
