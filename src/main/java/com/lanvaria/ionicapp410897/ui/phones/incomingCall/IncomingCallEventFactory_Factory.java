/*
 * Supplies IncomingCallEventFactory objects to Dagger, each built around a KeyguardManager. get
 * reads the KeyguardManager provider given at construction and passes the value to newInstance,
 * which calls the constructor. create is a static route to this provider's constructor.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall;

import android.app.KeyguardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallEventFactory_Factory implements Factory<IncomingCallEventFactory> {
  private final Provider<KeyguardManager> keyguardManagerProvider;

  public IncomingCallEventFactory_Factory(Provider<KeyguardManager> keyguardManagerProvider) {
    this.keyguardManagerProvider = keyguardManagerProvider;
  }

  @Override
  public IncomingCallEventFactory get() {
    // The provider is read on every call, so each IncomingCallEventFactory gets whatever
    // KeyguardManager the binding returns at that moment.
    return newInstance(keyguardManagerProvider.get());
  }

  public static IncomingCallEventFactory_Factory create(
      Provider<KeyguardManager> keyguardManagerProvider) {
    return new IncomingCallEventFactory_Factory(keyguardManagerProvider);
  }

  public static IncomingCallEventFactory newInstance(KeyguardManager keyguardManager) {
    return new IncomingCallEventFactory(keyguardManager);
  }
}
