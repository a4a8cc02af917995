/*
 * Produces KeypadState values. keypadState builds the starting state, and every update method
 * copies the given previous state, changing only the fields it names. Callers must therefore pass
 * in the latest state, or changes made by earlier updates are lost.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import javax.inject.Inject

class KeypadStateFactory @Inject constructor() {
  /**
   * Sets only the three given values, so isLoading stays true and every flag keeps its default.
   */
  fun keypadState(
    amount: String,
    description: String?,
    paymentItemId: String?,
  ): KeypadState =
    KeypadState(
      amount = amount,
      description = description,
      paymentItemId = paymentItemId
    )

  /**
   * This is the only update that clears isLoading, so the screen stays loading until an account
   * status arrives.
   */
  fun updateStateWithPaymentAccountStatus(
    previousState: KeypadState,
    status: PaymentAccountStatus
  ): KeypadState =
    previousState.copy(
      isLoading = false,
      paymentAccountStatus = status
    )

  /**
   * Sets isManageSettingInitialized to true whatever canManagePayments is, which separates not yet
   * known from known false.
   */
  fun updateStateWithCanManagePayments(
    previousState: KeypadState,
    canManagePayments: Boolean
  ): KeypadState =
    previousState.copy(
      canManagePaymentsSettings = canManagePayments,
      isManageSettingInitialized = true
    )

  fun updateWithError(
    previousState: KeypadState,
    hasError: Boolean
  ): KeypadState = previousState.copy(hasError = hasError)

  fun updateShowTapToPayBanner(
    previousState: KeypadState,
    showTapToPayBanner: Boolean
  ): KeypadState = previousState.copy(showTapToPayBanner = showTapToPayBanner)

  fun updateFraudProtectionEnabledState(
    previousState: KeypadState,
    fraudProtectionEnabled: Boolean
  ): KeypadState = previousState.copy(fraudProtectionEnabled = fraudProtectionEnabled)

  fun updateAmount(previousState: KeypadState, amount: String) =
    previousState.copy(amount = amount)

  /**
   * Unlike updateStateWithPaymentAccountStatus, this leaves isLoading unchanged.
   */
  fun updateEnabledState(previousState: KeypadState, status: PaymentAccountStatus) =
    previousState.copy(paymentAccountStatus = status)
}
