/*
 * Declares the method Hilt uses to inject a CardReaderDetailFragment's members.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail;

public interface CardReaderDetailFragment_GeneratedInjector {
  void injectCardReaderDetailFragment(CardReaderDetailFragment cardReaderDetailFragment);
}
