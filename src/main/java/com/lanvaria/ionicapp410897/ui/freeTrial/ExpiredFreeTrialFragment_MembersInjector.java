/*
 * Fills the applicationEventBus field of an ExpiredFreeTrialFragment. The constructor or the
 * static create stores a Provider without resolving it. Each injectMembers call asks that Provider
 * for an ApplicationEventBus and passes it to the static setter, which writes the field.
 */
package com.lanvaria.ionicapp410897.ui.freeTrial;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.common.ApplicationEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpiredFreeTrialFragment_MembersInjector implements MembersInjector<ExpiredFreeTrialFragment> {
  private final Provider<ApplicationEventBus> applicationEventBusProvider;

  public ExpiredFreeTrialFragment_MembersInjector(
      Provider<ApplicationEventBus> applicationEventBusProvider) {
    this.applicationEventBusProvider = applicationEventBusProvider;
  }

  public static MembersInjector<ExpiredFreeTrialFragment> create(
      Provider<ApplicationEventBus> applicationEventBusProvider) {
    return new ExpiredFreeTrialFragment_MembersInjector(applicationEventBusProvider);
  }

  @Override
  public void injectMembers(ExpiredFreeTrialFragment instance) {
    // get() runs once per injection, so whether fragments share one bus depends on how the
    // Provider is scoped.
    injectApplicationEventBus(instance, applicationEventBusProvider.get());
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.freeTrial.ExpiredFreeTrialFragment.applicationEventBus")
  public static void injectApplicationEventBus(ExpiredFreeTrialFragment instance,
      ApplicationEventBus applicationEventBus) {
    // This is a direct field write, so the field cannot be private to the fragment.
    instance.applicationEventBus = applicationEventBus;
  }
}
