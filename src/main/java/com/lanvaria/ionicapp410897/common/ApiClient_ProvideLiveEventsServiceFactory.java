/*
 * Dagger factory for LiveEventsApi. Each get() takes an OkHttpClient from the injected provider
 * and hands it with the held ApiClient to the static provideLiveEventsService, which generated
 * code can call without an instance. A null result from the module's method is rejected by
 * checkNotNullFromProvides with an exception, never returned.
 */
package com.lanvaria.ionicapp410897.common;

import com.lanvaria.ionicapp410897.common.retrofit.LiveEventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiClient_ProvideLiveEventsServiceFactory implements Factory<LiveEventsApi> {
  private final ApiClient module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiClient_ProvideLiveEventsServiceFactory(ApiClient module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LiveEventsApi get() {
    return provideLiveEventsService(module, okHttpClientProvider.get());
  }

  public static ApiClient_ProvideLiveEventsServiceFactory create(ApiClient module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiClient_ProvideLiveEventsServiceFactory(module, okHttpClientProvider);
  }

  public static LiveEventsApi provideLiveEventsService(ApiClient instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveEventsService(okHttpClient));
  }
}
