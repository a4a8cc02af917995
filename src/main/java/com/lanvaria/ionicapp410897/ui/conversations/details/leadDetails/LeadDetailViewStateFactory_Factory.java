/*
 * One shared factory with no dependencies hands out LeadDetailViewStateFactory objects: create()
 * returns it, and get() calls newInstance() for a new object each time.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails;

import dagger.internal.Factory;

public final class LeadDetailViewStateFactory_Factory implements Factory<LeadDetailViewStateFactory> {
  @Override
  public LeadDetailViewStateFactory get() {
    return newInstance();
  }

  public static LeadDetailViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadDetailViewStateFactory newInstance() {
    return new LeadDetailViewStateFactory();
  }

  /**
   * INSTANCE is created once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final LeadDetailViewStateFactory_Factory INSTANCE = new LeadDetailViewStateFactory_Factory();
  }
}
