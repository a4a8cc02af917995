/*
 * Declares the one method Hilt's component calls to fill an ExpiredFreeTrialFragment's fields.
 */
package com.lanvaria.ionicapp410897.ui.freeTrial;

public interface ExpiredFreeTrialFragment_GeneratedInjector {
  void injectExpiredFreeTrialFragment(ExpiredFreeTrialFragment expiredFreeTrialFragment);
}
