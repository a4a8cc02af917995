/*
 * Dagger factory for MapScheduledMessagesDtoToModelUseCase, which needs a ResourcesProvider and a
 * ZonedDateParser. create and the constructor only store the two providers. get resolves both and
 * hands them to newInstance, which calls the use case constructor.
 */
package com.lanvaria.ionicapp410897.domain;

import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.utils.ZonedDateParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapScheduledMessagesDtoToModelUseCase_Factory implements Factory<MapScheduledMessagesDtoToModelUseCase> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ZonedDateParser> zonedDateParserProvider;

  public MapScheduledMessagesDtoToModelUseCase_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ZonedDateParser> zonedDateParserProvider) {
    this.resourcesProvider = resourcesProvider;
    this.zonedDateParserProvider = zonedDateParserProvider;
  }

  @Override
  public MapScheduledMessagesDtoToModelUseCase get() {
    // Both providers are queried on every call, resources first, and each call yields a new use
    // case object.
    return newInstance(resourcesProvider.get(), zonedDateParserProvider.get());
  }

  public static MapScheduledMessagesDtoToModelUseCase_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ZonedDateParser> zonedDateParserProvider) {
    return new MapScheduledMessagesDtoToModelUseCase_Factory(resourcesProvider, zonedDateParserProvider);
  }

  /**
   * Argument order must match the use case constructor: resources provider first, then the zoned
   * date parser.
   */
  public static MapScheduledMessagesDtoToModelUseCase newInstance(
      ResourcesProvider resourcesProvider, ZonedDateParser zonedDateParser) {
    return new MapScheduledMessagesDtoToModelUseCase(resourcesProvider, zonedDateParser);
  }
}
