/*
 * Lets a Firebase messaging service receive Hilt injection. componentManager() lazily builds one
 * ServiceComponentManager, and generatedComponent() reads the component from it. inject() casts
 * that component to the service's injector and fills the subclass's fields.
 */
package com.lanvaria.ionicapp410897.common.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint service PodiumMessagingService. Its members are injected in
 * onCreate, before the service's own onCreate code runs.
 */
public abstract class Hilt_PodiumMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile pairs with the double-checked lock in componentManager(). A thread that sees a
   * non-null value therefore also sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so the fields are already set for anything the
    // parent's onCreate triggers.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a later inject() does not retry if that call
      // throws.
      injected = true;
      ((PodiumMessagingService_GeneratedInjector) this.generatedComponent()).injectPodiumMessagingService(UnsafeCasts.<PodiumMessagingService>unsafeCast(this));
    }
  }
}
