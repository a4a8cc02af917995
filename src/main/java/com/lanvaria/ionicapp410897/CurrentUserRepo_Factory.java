/*
 * Supplies CurrentUserRepo objects by gathering five dependencies from providers: a
 * DataStoreWrapper, a GraphQLService, an I/O coroutine dispatcher, a DataDogWrapper and a Gson
 * instance. The graph builds the factory with create and calls get. get resolves every provider
 * and hands the values to newInstance, which calls the constructor.
 */
package com.lanvaria.ionicapp410897;

import com.google.gson.Gson;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CurrentUserRepo_Factory implements Factory<CurrentUserRepo> {
  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This factory resolves its DataDogWrapper eagerly in get, while DataDogWrapper_Factory takes
   * its CurrentUserRepo lazily. That one-sided laziness lets each be built even though each
   * depends on the other.
   */
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<Gson> gsonProvider;

  public CurrentUserRepo_Factory(Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<Gson> gsonProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CurrentUserRepo get() {
    // Providers are resolved left to right in argument order, once per get call, with no caching
    // in this factory.
    return newInstance(dataStoreWrapperProvider.get(), graphQLServiceProvider.get(), ioDispatcherProvider.get(), dataDogWrapperProvider.get(), gsonProvider.get());
  }

  public static CurrentUserRepo_Factory create(
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<Gson> gsonProvider) {
    return new CurrentUserRepo_Factory(dataStoreWrapperProvider, graphQLServiceProvider, ioDispatcherProvider, dataDogWrapperProvider, gsonProvider);
  }

  public static CurrentUserRepo newInstance(DataStoreWrapper dataStoreWrapper,
      GraphQLService graphQLService, CoroutineDispatcher ioDispatcher, DataDogWrapper dataDogWrapper,
      Gson gson) {
    return new CurrentUserRepo(dataStoreWrapper, graphQLService, ioDispatcher, dataDogWrapper, gson);
  }
}
