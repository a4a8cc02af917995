/*
 * Builds the keypad screen's UI events; each method constructs a fresh instance, and the factory
 * keeps no state between calls.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import javax.inject.Inject

class KeypadEventFactory @Inject constructor() {
  fun createShowTapToPayDialogEvent(): ShowTapToPayDialogEvent = ShowTapToPayDialogEvent()

  fun createNavigateToInvoiceEvent(): NavigateToInvoiceEvent = NavigateToInvoiceEvent()

  /**
   * Both arguments pass unchanged into the bundle that the item navigation sends.
   */
  fun createNavigateToItemEvent(itemId: String, continueAfterSave: Boolean) =
    NavigateToItemEvent(itemId, continueAfterSave)

  fun createNavigateToTapToPayLearnMoreEvent(): NavigateToTapToPayLearnMoreEvent =
    NavigateToTapToPayLearnMoreEvent()
}
