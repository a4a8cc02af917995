/*
 * Dagger factory for the OkHttpClient built by ApiClient.provideHttpClient; it needs no other
 * dependency. checkNotNullFromProvides throws when the module returns null.
 */
package com.lanvaria.ionicapp410897.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiClient_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiClient module;

  public ApiClient_ProvideHttpClientFactory(ApiClient module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }

  public static ApiClient_ProvideHttpClientFactory create(ApiClient module) {
    return new ApiClient_ProvideHttpClientFactory(module);
  }

  public static OkHttpClient provideHttpClient(ApiClient instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient());
  }
}
