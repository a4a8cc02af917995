/*
 * Dagger factory for GraphQLApi. get() obtains an OkHttpClient from okHttpClientProvider at each
 * call and passes it, with the ApiClient given to the constructor or create, to the static
 * provideRetrofitGraphQLService. That method wraps the module's result in
 * checkNotNullFromProvides, which throws when the module returns null.
 */
package com.lanvaria.ionicapp410897.common;

import com.lanvaria.ionicapp410897.common.retrofit.GraphQLApi;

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
public final class ApiClient_ProvideRetrofitGraphQLServiceFactory implements Factory<GraphQLApi> {
  private final ApiClient module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiClient_ProvideRetrofitGraphQLServiceFactory(ApiClient module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GraphQLApi get() {
    return provideRetrofitGraphQLService(module, okHttpClientProvider.get());
  }

  public static ApiClient_ProvideRetrofitGraphQLServiceFactory create(ApiClient module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiClient_ProvideRetrofitGraphQLServiceFactory(module, okHttpClientProvider);
  }

  public static GraphQLApi provideRetrofitGraphQLService(ApiClient instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitGraphQLService(okHttpClient));
  }
}
