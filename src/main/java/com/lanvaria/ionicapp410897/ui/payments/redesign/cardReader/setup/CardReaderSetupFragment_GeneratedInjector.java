/*
 * Declares the hook through which a CardReaderSetupFragment receives its injected members.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup;

public interface CardReaderSetupFragment_GeneratedInjector {
  void injectCardReaderSetupFragment(CardReaderSetupFragment cardReaderSetupFragment);
}
