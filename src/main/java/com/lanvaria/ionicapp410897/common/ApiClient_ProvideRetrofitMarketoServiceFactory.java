/*
 * Dagger factory for MarketoApi that takes no client from a provider: get() calls the static
 * provideRetrofitMarketoService with the held ApiClient, and checkNotNullFromProvides throws if
 * the module yields null.
 */
package com.lanvaria.ionicapp410897.common;

import com.lanvaria.ionicapp410897.MarketoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiClient_ProvideRetrofitMarketoServiceFactory implements Factory<MarketoApi> {
  private final ApiClient module;

  public ApiClient_ProvideRetrofitMarketoServiceFactory(ApiClient module) {
    this.module = module;
  }

  @Override
  public MarketoApi get() {
    return provideRetrofitMarketoService(module);
  }

  public static ApiClient_ProvideRetrofitMarketoServiceFactory create(ApiClient module) {
    return new ApiClient_ProvideRetrofitMarketoServiceFactory(module);
  }

  public static MarketoApi provideRetrofitMarketoService(ApiClient instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitMarketoService());
  }
}
