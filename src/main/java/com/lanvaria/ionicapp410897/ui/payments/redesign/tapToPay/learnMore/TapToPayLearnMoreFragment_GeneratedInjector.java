/*
 * Lets the dependency container inject the members of a TapToPayLearnMoreFragment.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.learnMore;

public interface TapToPayLearnMoreFragment_GeneratedInjector {
  void injectTapToPayLearnMoreFragment(TapToPayLearnMoreFragment tapToPayLearnMoreFragment);
}
