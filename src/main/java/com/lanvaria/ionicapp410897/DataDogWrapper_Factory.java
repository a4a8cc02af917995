/*
 * Supplies DataDogWrapper objects from a CurrentUserRepo provider, an I/O coroutine dispatcher and
 * an AuthRepo provider. Both repository providers are wrapped in Lazy handles instead of being
 * resolved.
 */
package com.lanvaria.ionicapp410897;

import com.lanvaria.ionicapp410897.ui.auth.AuthRepo;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DataDogWrapper_Factory implements Factory<DataDogWrapper> {
  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AuthRepo> authRepoProvider;

  public DataDogWrapper_Factory(Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AuthRepo> authRepoProvider) {
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public DataDogWrapper get() {
    // DoubleCheck.lazy defers each provider call until the first Lazy.get, then returns that same
    // value on later calls. Building the wrapper therefore never forces a CurrentUserRepo, whose
    // own factory requires a DataDogWrapper. Only the dispatcher is resolved at this point.
    return newInstance(DoubleCheck.lazy(currentUserRepoProvider), ioDispatcherProvider.get(), DoubleCheck.lazy(authRepoProvider));
  }

  public static DataDogWrapper_Factory create(
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AuthRepo> authRepoProvider) {
    return new DataDogWrapper_Factory(currentUserRepoProvider, ioDispatcherProvider, authRepoProvider);
  }

  public static DataDogWrapper newInstance(Lazy<CurrentUserRepo> currentUserRepoLazy,
      CoroutineDispatcher ioDispatcher, Lazy<AuthRepo> authRepoLazy) {
    return new DataDogWrapper(currentUserRepoLazy, ioDispatcher, authRepoLazy);
  }
}
