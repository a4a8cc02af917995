/*
 * Builds AiRepo objects from a GutenbergAiService, a DataDogWrapper and a GraphQLService, each
 * pulled from its own provider on every get(). create() wraps the three providers into a factory.
 * newInstance() holds the constructor call used by get(), and it can also be called directly with
 * ready-made dependencies.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;
import com.lanvaria.ionicapp410897.common.retrofit.gutenberg.GutenbergAiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiRepo_Factory implements Factory<AiRepo> {
  /**
   * Providers are held instead of values, so building this factory does not yet create any of the
   * three services.
   */
  private final Provider<GutenbergAiService> gutenbergAiServiceProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<GraphQLService> graphQLServiceProvider;

  public AiRepo_Factory(Provider<GutenbergAiService> gutenbergAiServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<GraphQLService> graphQLServiceProvider) {
    this.gutenbergAiServiceProvider = gutenbergAiServiceProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.graphQLServiceProvider = graphQLServiceProvider;
  }

  @Override
  public AiRepo get() {
    // Dependencies are resolved in constructor order (AI service, DataDog wrapper, GraphQL
    // service), and every call returns a new AiRepo.
    return newInstance(gutenbergAiServiceProvider.get(), dataDogWrapperProvider.get(), graphQLServiceProvider.get());
  }

  public static AiRepo_Factory create(Provider<GutenbergAiService> gutenbergAiServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<GraphQLService> graphQLServiceProvider) {
    return new AiRepo_Factory(gutenbergAiServiceProvider, dataDogWrapperProvider, graphQLServiceProvider);
  }

  public static AiRepo newInstance(GutenbergAiService gutenbergAiService,
      DataDogWrapper dataDogWrapper, GraphQLService graphQLService) {
    return new AiRepo(gutenbergAiService, dataDogWrapper, graphQLService);
  }
}
