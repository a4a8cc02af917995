/*
 * Dagger factory for MapReviewDtoToModelUseCase, whose only dependency is a DateParser.
 */
package com.lanvaria.ionicapp410897.domain;

import com.lanvaria.ionicapp410897.DateParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapReviewDtoToModelUseCase_Factory implements Factory<MapReviewDtoToModelUseCase> {
  private final Provider<DateParser> dateParserProvider;

  public MapReviewDtoToModelUseCase_Factory(Provider<DateParser> dateParserProvider) {
    this.dateParserProvider = dateParserProvider;
  }

  @Override
  public MapReviewDtoToModelUseCase get() {
    // The parser is fetched from the provider at call time, and newInstance always constructs a
    // fresh use case, so repeated get calls never share a use case object.
    return newInstance(dateParserProvider.get());
  }

  public static MapReviewDtoToModelUseCase_Factory create(Provider<DateParser> dateParserProvider) {
    return new MapReviewDtoToModelUseCase_Factory(dateParserProvider);
  }

  /**
   * Lets a caller build the use case directly from a DateParser it already holds, bypassing the
   * provider.
   */
  public static MapReviewDtoToModelUseCase newInstance(DateParser dateParser) {
    return new MapReviewDtoToModelUseCase(dateParser);
  }
}
