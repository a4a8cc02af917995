/*
 * Lets the dependency container inject the members of a TapToPayNowAvailableDialog.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.nowAvailable;

public interface TapToPayNowAvailableDialog_GeneratedInjector {
  void injectTapToPayNowAvailableDialog(TapToPayNowAvailableDialog tapToPayNowAvailableDialog);
}
