/*
 * Hilt injector entry point for a PhonesFreemiumThanksDialog.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs;

public interface PhonesFreemiumThanksDialog_GeneratedInjector {
  void injectPhonesFreemiumThanksDialog(PhonesFreemiumThanksDialog phonesFreemiumThanksDialog);
}
