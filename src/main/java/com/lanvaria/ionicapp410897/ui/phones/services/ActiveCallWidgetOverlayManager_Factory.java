/*
 * Builds ActiveCallWidgetOverlayManager objects for the dependency graph from four providers: a
 * Context, a WindowManager, a CallsManager and a PhonesIntentFactory. Creating this object only
 * stores the providers. On each get, it asks every provider once, in constructor order, and hands
 * the four values to newInstance. Any sharing of the CallsManager or WindowManager with other
 * users depends on how those bindings are scoped, not on this code.
 */
package com.lanvaria.ionicapp410897.ui.phones.services;

import android.content.Context;
import android.view.WindowManager;

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveCallWidgetOverlayManager_Factory implements Factory<ActiveCallWidgetOverlayManager> {
  private final Provider<Context> contextProvider;

  private final Provider<WindowManager> windowManagerProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<PhonesIntentFactory> phonesIntentFactoryProvider;

  public ActiveCallWidgetOverlayManager_Factory(Provider<Context> contextProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.phonesIntentFactoryProvider = phonesIntentFactoryProvider;
  }

  @Override
  public ActiveCallWidgetOverlayManager get() {
    return newInstance(contextProvider.get(), windowManagerProvider.get(), callsManagerProvider.get(), phonesIntentFactoryProvider.get());
  }

  public static ActiveCallWidgetOverlayManager_Factory create(Provider<Context> contextProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    return new ActiveCallWidgetOverlayManager_Factory(contextProvider, windowManagerProvider, callsManagerProvider, phonesIntentFactoryProvider);
  }

  /**
   * Lets callers that already hold all four values construct the manager directly. The argument
   * order must follow the ActiveCallWidgetOverlayManager constructor.
   */
  public static ActiveCallWidgetOverlayManager newInstance(Context context,
      WindowManager windowManager, CallsManager callsManager,
      PhonesIntentFactory phonesIntentFactory) {
    return new ActiveCallWidgetOverlayManager(context, windowManager, callsManager, phonesIntentFactory);
  }
}
