/*
 * Builds NotificationDeepLinkIntentFactory instances around a Context. get() fetches the Context
 * from contextProvider and hands it to newInstance, which calls the constructor, so each call
 * yields a separate object.
 */
package com.lanvaria.ionicapp410897.common.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDeepLinkIntentFactory_Factory implements Factory<NotificationDeepLinkIntentFactory> {
  private final Provider<Context> contextProvider;

  public NotificationDeepLinkIntentFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDeepLinkIntentFactory get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationDeepLinkIntentFactory_Factory create(
      Provider<Context> contextProvider) {
    return new NotificationDeepLinkIntentFactory_Factory(contextProvider);
  }

  /**
   * Lets a caller with a Context in hand construct the object directly, bypassing the Provider.
   */
  public static NotificationDeepLinkIntentFactory newInstance(Context context) {
    return new NotificationDeepLinkIntentFactory(context);
  }
}
