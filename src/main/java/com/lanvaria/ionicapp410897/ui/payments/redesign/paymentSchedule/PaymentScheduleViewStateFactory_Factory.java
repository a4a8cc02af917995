/*
 * Supplies PaymentScheduleViewStateFactory to Dagger. get() and newInstance() both call the
 * no-argument constructor, so each request gets a new object, while this factory itself is one
 * shared instance.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule;

import dagger.internal.Factory;

public final class PaymentScheduleViewStateFactory_Factory implements Factory<PaymentScheduleViewStateFactory> {
  @Override
  public PaymentScheduleViewStateFactory get() {
    return newInstance();
  }

  public static PaymentScheduleViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentScheduleViewStateFactory newInstance() {
    return new PaymentScheduleViewStateFactory();
  }

  /**
   * Initialized on the first create() call, which creates the shared factory exactly once.
   */
  private static final class InstanceHolder {
    private static final PaymentScheduleViewStateFactory_Factory INSTANCE = new PaymentScheduleViewStateFactory_Factory();
  }
}
