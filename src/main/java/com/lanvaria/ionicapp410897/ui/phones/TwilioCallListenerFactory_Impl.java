/*
 * Implements TwilioCallListenerFactory by forwarding each create(callCorrelationId) to
 * TwilioCallListener_Factory.get, which combines the injected dependencies with the id.
 */
package com.lanvaria.ionicapp410897.ui.phones;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TwilioCallListenerFactory_Impl implements TwilioCallListenerFactory {
  private final TwilioCallListener_Factory delegateFactory;

  TwilioCallListenerFactory_Impl(TwilioCallListener_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TwilioCallListener create(String callCorrelationId) {
    return delegateFactory.get(callCorrelationId);
  }

  /**
   * Both static methods wrap one new implementation in an InstanceFactory, whose get() returns
   * that same object every time; they differ only in which Provider type they return.
   */
  public static Provider<TwilioCallListenerFactory> create(
      TwilioCallListener_Factory delegateFactory) {
    return InstanceFactory.create(new TwilioCallListenerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TwilioCallListenerFactory> createFactoryProvider(
      TwilioCallListener_Factory delegateFactory) {
    return InstanceFactory.create(new TwilioCallListenerFactory_Impl(delegateFactory));
  }
}
