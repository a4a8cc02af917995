/*
 * Supplies TermsOfServiceFragmentEventFactory objects to Dagger; the event factory has no inputs,
 * so one shared factory object handles every request.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice;

import dagger.internal.Factory;

public final class TermsOfServiceFragmentEventFactory_Factory implements Factory<TermsOfServiceFragmentEventFactory> {
  @Override
  public TermsOfServiceFragmentEventFactory get() {
    // Every call builds a new event factory; only this factory object is reused.
    return newInstance();
  }

  public static TermsOfServiceFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TermsOfServiceFragmentEventFactory newInstance() {
    return new TermsOfServiceFragmentEventFactory();
  }

  private static final class InstanceHolder {
    private static final TermsOfServiceFragmentEventFactory_Factory INSTANCE = new TermsOfServiceFragmentEventFactory_Factory();
  }
}
