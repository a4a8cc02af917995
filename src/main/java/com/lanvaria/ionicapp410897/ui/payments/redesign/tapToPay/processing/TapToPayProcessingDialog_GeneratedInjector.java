/*
 * Lets the dependency container inject the members of a TapToPayProcessingDialog.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.processing;

public interface TapToPayProcessingDialog_GeneratedInjector {
  void injectTapToPayProcessingDialog(TapToPayProcessingDialog tapToPayProcessingDialog);
}
