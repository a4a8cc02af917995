/*
 * Dagger factory for MarketoWrapper. get() resolves the MarketoApi, dispatcher and CurrentUserRepo
 * providers and hands the values to newInstance, which invokes the constructor directly.
 */
package com.lanvaria.ionicapp410897;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarketoWrapper_Factory implements Factory<MarketoWrapper> {
  private final Provider<MarketoApi> marketoApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  public MarketoWrapper_Factory(Provider<MarketoApi> marketoApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider) {
    this.marketoApiProvider = marketoApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
  }

  @Override
  public MarketoWrapper get() {
    // Every call resolves all three providers afresh and returns a new MarketoWrapper. The factory
    // holds no instance of its own.
    return newInstance(marketoApiProvider.get(), ioDispatcherProvider.get(), currentUserRepoProvider.get());
  }

  public static MarketoWrapper_Factory create(Provider<MarketoApi> marketoApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider) {
    return new MarketoWrapper_Factory(marketoApiProvider, ioDispatcherProvider, currentUserRepoProvider);
  }

  /**
   * Takes ready dependencies instead of providers, in the same order as the MarketoWrapper
   * constructor.
   */
  public static MarketoWrapper newInstance(MarketoApi marketoApi, CoroutineDispatcher ioDispatcher,
      CurrentUserRepo currentUserRepo) {
    return new MarketoWrapper(marketoApi, ioDispatcher, currentUserRepo);
  }
}
