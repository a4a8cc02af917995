/*
 * Dagger factory for GutenbergApi: get() asks okHttpClientProvider for a client on each call and
 * passes it with the held ApiClient to the static provideGutenbergAiService, which generated code
 * may also call directly. checkNotNullFromProvides throws if the module's method returns null, so
 * null never reaches an injection site. create is the static constructor the component uses.
 */
package com.lanvaria.ionicapp410897.common;

import com.lanvaria.ionicapp410897.common.retrofit.gutenberg.GutenbergApi;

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
public final class ApiClient_ProvideGutenbergAiServiceFactory implements Factory<GutenbergApi> {
  private final ApiClient module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiClient_ProvideGutenbergAiServiceFactory(ApiClient module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GutenbergApi get() {
    return provideGutenbergAiService(module, okHttpClientProvider.get());
  }

  public static ApiClient_ProvideGutenbergAiServiceFactory create(ApiClient module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiClient_ProvideGutenbergAiServiceFactory(module, okHttpClientProvider);
  }

  public static GutenbergApi provideGutenbergAiService(ApiClient instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGutenbergAiService(okHttpClient));
  }
}
