/*
 * Builds CallDetailsViewModel for Dagger from six dependencies: a view-state factory, an event
 * factory, a coroutine dispatcher, the phones repository, a DataDog wrapper and an Android
 * Context. create() and the constructor only store one Provider per dependency, so nothing is
 * built until get() runs. get() pulls a value from each provider and forwards them to
 * newInstance(), which calls the view model's constructor directly. Callers that already hold the
 * six objects can use newInstance() without any providers.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails;

import android.content.Context;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CallDetailsViewModel_Factory implements Factory<CallDetailsViewModel> {
  private final Provider<CallDetailsViewStateFactory> stateFactoryProvider;

  private final Provider<CallDetailsEventFactory> eventFactoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<Context> contextProvider;

  /**
   * The parameter order here, in create() and in newInstance() must stay aligned with the view
   * model's constructor, because the arguments bind by position.
   */
  public CallDetailsViewModel_Factory(Provider<CallDetailsViewStateFactory> stateFactoryProvider,
      Provider<CallDetailsEventFactory> eventFactoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<Context> contextProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallDetailsViewModel get() {
    // Each call asks every provider again, left to right, and builds a new view model. Whether two
    // view models share a repository or a dispatcher depends on how those providers are scoped,
    // not on this class.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), defaultDispatcherProvider.get(), phonesRepoProvider.get(), dataDogWrapperProvider.get(), contextProvider.get());
  }

  public static CallDetailsViewModel_Factory create(
      Provider<CallDetailsViewStateFactory> stateFactoryProvider,
      Provider<CallDetailsEventFactory> eventFactoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<Context> contextProvider) {
    return new CallDetailsViewModel_Factory(stateFactoryProvider, eventFactoryProvider, defaultDispatcherProvider, phonesRepoProvider, dataDogWrapperProvider, contextProvider);
  }

  public static CallDetailsViewModel newInstance(CallDetailsViewStateFactory stateFactory,
      CallDetailsEventFactory eventFactory, CoroutineDispatcher defaultDispatcher,
      PhonesRepo phonesRepo, DataDogWrapper dataDogWrapper, Context context) {
    return new CallDetailsViewModel(stateFactory, eventFactory, defaultDispatcher, phonesRepo, dataDogWrapper, context);
  }
}
