/*
 * Creates ReviewsRepo objects for dependency injection from three stored providers. Each get()
 * call resolves the GraphQLService, the MapReviewDtoToModelUseCase and the DataDogWrapper, in that
 * order. It then forwards them to newInstance, which calls the ReviewsRepo constructor with the
 * same order, so each call yields a new repository.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;
import com.lanvaria.ionicapp410897.domain.MapReviewDtoToModelUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewsRepo_Factory implements Factory<ReviewsRepo> {
  private final javax.inject.Provider<GraphQLService> graphQLServiceProvider;

  // Supplies the MapReviewDtoToModelUseCase handed to ReviewsRepo as its second constructor
  // argument.
  private final javax.inject.Provider<MapReviewDtoToModelUseCase> mapReviewDtoToModelProvider;

  private final javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider;

  public ReviewsRepo_Factory(javax.inject.Provider<GraphQLService> graphQLServiceProvider,
      javax.inject.Provider<MapReviewDtoToModelUseCase> mapReviewDtoToModelProvider,
      javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.mapReviewDtoToModelProvider = mapReviewDtoToModelProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  // The three provider calls run before construction starts. A failure in any of them means no
  // ReviewsRepo is built.
  @Override
  public ReviewsRepo get() {
    return newInstance(graphQLServiceProvider.get(), mapReviewDtoToModelProvider.get(), dataDogWrapperProvider.get());
  }

  public static ReviewsRepo_Factory create(
      javax.inject.Provider<GraphQLService> graphQLServiceProvider,
      javax.inject.Provider<MapReviewDtoToModelUseCase> mapReviewDtoToModelProvider,
      javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new ReviewsRepo_Factory(graphQLServiceProvider, mapReviewDtoToModelProvider, dataDogWrapperProvider);
  }

  // Passes the three resolved values straight to the constructor. Nothing is checked or
  // transformed in between.
  public static ReviewsRepo newInstance(GraphQLService graphQLService,
      MapReviewDtoToModelUseCase mapReviewDtoToModel, DataDogWrapper dataDogWrapper) {
    return new ReviewsRepo(graphQLService, mapReviewDtoToModel, dataDogWrapper);
  }
}
