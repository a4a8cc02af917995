/*
 * Declares the hook through which a ChargebackProtectionFragment receives its injected members.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection;

public interface ChargebackProtectionFragment_GeneratedInjector {
  void injectChargebackProtectionFragment(ChargebackProtectionFragment chargebackProtectionFragment);
}
