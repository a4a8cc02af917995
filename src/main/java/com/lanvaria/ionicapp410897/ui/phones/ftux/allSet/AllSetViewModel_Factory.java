/*
 * Builds AllSetViewModel for Dagger from five providers held since construction. get() pulls one
 * value from each provider, in the order the view model constructor expects, and hands them to
 * newInstance(), which calls that constructor. create() builds a new factory around the given
 * providers. newInstance() serves callers that already hold the five dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.MarketoWrapper;
import com.lanvaria.ionicapp410897.ui.phones.freemium.ftux.PhonesFreemiumSetupCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllSetViewModel_Factory implements Factory<AllSetViewModel> {
  // Each dependency sits behind a Provider and is resolved only inside get(). No instance is
  // created while this factory is being built.
  private final Provider<AllSetFragmentEventFactory> eventFactoryProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<AllSetVoiceViewStateFactory> allSetVoiceViewStateFactoryProvider;

  private final Provider<MarketoWrapper> marketoWrapperProvider;

  // The setup cache comes from the freemium ftux package, so this view model and other users of
  // that binding can see the same cached setup data if it is bound as shared.
  private final Provider<PhonesFreemiumSetupCache> phonesFreemiumSetupCacheProvider;

  public AllSetViewModel_Factory(Provider<AllSetFragmentEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<AllSetVoiceViewStateFactory> allSetVoiceViewStateFactoryProvider,
      Provider<MarketoWrapper> marketoWrapperProvider,
      Provider<PhonesFreemiumSetupCache> phonesFreemiumSetupCacheProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.allSetVoiceViewStateFactoryProvider = allSetVoiceViewStateFactoryProvider;
    this.marketoWrapperProvider = marketoWrapperProvider;
    this.phonesFreemiumSetupCacheProvider = phonesFreemiumSetupCacheProvider;
  }

  @Override
  public AllSetViewModel get() {
    // Calls each provider exactly once per view model. The argument order here must match
    // newInstance() and the AllSetViewModel constructor, or values of the wrong type would fail to
    // compile.
    return newInstance(eventFactoryProvider.get(), currentUserRepoProvider.get(), allSetVoiceViewStateFactoryProvider.get(), marketoWrapperProvider.get(), phonesFreemiumSetupCacheProvider.get());
  }

  public static AllSetViewModel_Factory create(
      Provider<AllSetFragmentEventFactory> eventFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<AllSetVoiceViewStateFactory> allSetVoiceViewStateFactoryProvider,
      Provider<MarketoWrapper> marketoWrapperProvider,
      Provider<PhonesFreemiumSetupCache> phonesFreemiumSetupCacheProvider) {
    // Returns a new factory on each call, because the providers differ from caller to caller.
    return new AllSetViewModel_Factory(eventFactoryProvider, currentUserRepoProvider, allSetVoiceViewStateFactoryProvider, marketoWrapperProvider, phonesFreemiumSetupCacheProvider);
  }

  public static AllSetViewModel newInstance(AllSetFragmentEventFactory eventFactory,
      CurrentUserRepo currentUserRepo, AllSetVoiceViewStateFactory allSetVoiceViewStateFactory,
      MarketoWrapper marketoWrapper, PhonesFreemiumSetupCache phonesFreemiumSetupCache) {
    // Passes the arguments straight through, so any null given here reaches the AllSetViewModel
    // constructor unchanged.
    return new AllSetViewModel(eventFactory, currentUserRepo, allSetVoiceViewStateFactory, marketoWrapper, phonesFreemiumSetupCache);
  }
}
