/*
 * Declares the method Hilt uses to inject a CardReaderListFragment's members.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list;

public interface CardReaderListFragment_GeneratedInjector {
  void injectCardReaderListFragment(CardReaderListFragment cardReaderListFragment);
}
