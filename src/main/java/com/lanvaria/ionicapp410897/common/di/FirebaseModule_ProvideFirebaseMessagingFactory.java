/*
 * Supplies the FirebaseMessaging instance held by FirebaseModule to the dependency graph. Both
 * get() and the static provideFirebaseMessaging() call the module object, and a null result is
 * rejected.
 */
package com.lanvaria.ionicapp410897.common.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static FirebaseModule_ProvideFirebaseMessagingFactory create() {
    // The factory has no fields, so every caller of create() receives the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseMessaging());
  }

  // Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
  // initialisation keeps that creation to a single time.
  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseMessagingFactory INSTANCE = new FirebaseModule_ProvideFirebaseMessagingFactory();
  }
}
