/*
 * Creates NotificationDecrypter objects with its no-argument constructor.
 */
package com.lanvaria.ionicapp410897.common.fcm;

import dagger.internal.Factory;

public final class NotificationDecrypter_Factory implements Factory<NotificationDecrypter> {
  @Override
  public NotificationDecrypter get() {
    return newInstance();
  }

  public static NotificationDecrypter_Factory create() {
    // Returns one shared factory, built when InstanceHolder is first initialized; get() still
    // makes a new NotificationDecrypter on each call.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationDecrypter newInstance() {
    return new NotificationDecrypter();
  }

  private static final class InstanceHolder {
    private static final NotificationDecrypter_Factory INSTANCE = new NotificationDecrypter_Factory();
  }
}
