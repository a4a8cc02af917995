/*
 * Declares the call through which a component injects a LocationPickerFragment's fields.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

public interface LocationPickerFragment_GeneratedInjector {
  void injectLocationPickerFragment(LocationPickerFragment locationPickerFragment);
}
